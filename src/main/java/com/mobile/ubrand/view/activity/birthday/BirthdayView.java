/*
 * Callbacks that BirthdayPresenter uses to update the screen: feedback, age alerts, and the picked
 * birth date.
 */
package com.mobile.ubrand.view.activity.birthday;

public interface BirthdayView {

        void loadUIComponents();

        void showToast(String message);

        void showProgressBar();

        void hideProgressBar();

        void getAge(int age);

        void showAgeAlert(String message);

    void inbetweenAge(String message,String formattedDate);

        void setDate(String selectedDate);
}

/*
 * Empty interface that BirthdayPresenter implements; it declares no methods.
 */
package com.mobile.ubrand.presenter.birthday;

public interface IBirthdayPresenter {
}

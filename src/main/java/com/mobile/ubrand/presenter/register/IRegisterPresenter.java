/*
 * Empty interface the registration presenter implements; it declares no methods.
 */
package com.mobile.ubrand.presenter.register;

public interface IRegisterPresenter {
}

/*
 * Callbacks for a card image-and-logo load, success and failure alike.
 */
package com.mobile.ubrand.model.giftcards;

public interface CardImageLogoHandler {

    void loadImageAndLogoSuccess(ImageAndLogoResponse response);
    void loadImageAndLogoFail(ImageAndLogoResponse response);
}

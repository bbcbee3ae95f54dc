/*
 * Adds no members to allgiftcards.Address, so it maps the same JSON.
 */
package com.mobile.ubrand.model.redemerewards;

public class Address extends com.mobile.ubrand.model.allgiftcards.Address {
}

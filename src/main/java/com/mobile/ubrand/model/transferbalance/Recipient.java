/*
 * An empty subclass, so it maps exactly the sendgift Recipient keys.
 */
package com.mobile.ubrand.model.transferbalance;

public class Recipient extends com.mobile.ubrand.model.sendgift.Recipient {
}

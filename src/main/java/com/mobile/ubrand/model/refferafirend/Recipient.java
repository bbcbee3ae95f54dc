/*
 * Declares no members, so it reads and writes exactly the sendgift Recipient keys.
 */
package com.mobile.ubrand.model.refferafirend;

public class Recipient extends com.mobile.ubrand.model.sendgift.Recipient {
}

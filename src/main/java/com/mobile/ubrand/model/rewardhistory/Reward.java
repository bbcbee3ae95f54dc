package com.mobile.ubrand.model.rewardhistory;

/**
 * The same history entry as offerhistory.Reward.
 */
public class Reward extends com.mobile.ubrand.model.offerhistory.Reward {
}

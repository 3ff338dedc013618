package com.dorvovan.util;

/**
 * What a main screen message leads to when it is tapped.
 */
public enum Action {
    ACTION_THINK,
    ACTION_SHOP,
    ACTION_HOME_INVENTORY,
    ACTION_COOK,
    ACTION_VERIFY_RECEIPT
}

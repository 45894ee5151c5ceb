/*
 * Single-method callback that passes a status string and an integer type to its implementer.
 */
package com.garnofen.ig.interfaces;

public interface CopyOrSharedClickListener {
    void onClickShowInterstitial(String status, int type);
}

/*
 * Single-method callback that passes a position and its matching StatusModel to its implementer.
 */
package com.garnofen.ig.interfaces;

import com.garnofen.ig.model.StatusModel;

public interface ListClickedInterface {
    void getPosition(int position, StatusModel statusModel);
}

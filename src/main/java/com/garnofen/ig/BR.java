/*
 * Holds data binding property ids, and only _all (id 0) is defined.
 */
package com.garnofen.ig;

public class BR
{
    public static final int _all = 0;
}

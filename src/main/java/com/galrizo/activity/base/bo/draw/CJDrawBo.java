/*
 * Uses the inherited draw flow unchanged; main has an empty body.
 */
package com.galrizo.activity.base.bo.draw;

public class CJDrawBo extends BaseLuckDrawBo {

    public static void main(String[] args) {
    }

}

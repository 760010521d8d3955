/*
 * Outer class whose only member is an empty Serializable nested class.
 */
package com.evtevik.feichangyunke.bean;

import java.io.Serializable;

public class AddressListEntity {

    public static class AddressListInfo implements Serializable {
    }
}

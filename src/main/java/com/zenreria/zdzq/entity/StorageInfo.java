/*
 * Counts are scaled so that 120 × 1024 × 1024 shows as 120.0 GB.
 */
package com.zenreria.zdzq.entity;

import java.io.Serializable;

/**
 * Available and total storage, handed to PhoneInfoActivity as the "entity" extra.
 */
public class StorageInfo implements Serializable {
    public long available;
    public long total;
}

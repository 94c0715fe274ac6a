package com.hikvision.park.common.api.bean;

/**
 * Plate detail, read by id. It is a plate record with the same fields.
 */
public class Plate extends PlateInfo {
}

package com.telbetec.dubaimetro;

/**
 * Type of SpeedAct's appLocationService field, which nothing sets or calls.
 */
public class CurrentLocationGPS {
}

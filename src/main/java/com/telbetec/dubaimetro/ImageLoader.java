package com.telbetec.dubaimetro;

/**
 * Type of SearchDetail_Activity's imageLoader field, which nothing sets or calls.
 */
public class ImageLoader {
}

// Stand-in for Glide's load Priority.
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}

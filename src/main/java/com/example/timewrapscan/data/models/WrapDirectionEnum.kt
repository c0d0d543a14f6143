/*
 * Lists the two wrap directions, DOWN and RIGHT.
 */
package com.example.timewrapscan.data.models

enum class WrapDirectionEnum {
    DOWN, RIGHT
}

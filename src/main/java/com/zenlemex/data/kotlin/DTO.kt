/*
 * Empty open base class that every DTO shown here extends.
 */
package com.zenlemex.data.kotlin

open class DTO {
}

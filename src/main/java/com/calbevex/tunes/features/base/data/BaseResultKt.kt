/*
 * Exposes noData, one shared BaseData instance, under the JVM class name BaseResultKt.
 */
@file:JvmName("BaseResultKt")

package com.calbevex.tunes.features.base.data

val noData = BaseData()

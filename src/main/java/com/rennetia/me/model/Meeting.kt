/*
 * Room entity for the meetings table, keyed by code, so each code maps to only one row.
 */
package com.rennetia.me.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "meetings")
data class Meeting(
    @PrimaryKey
    val code: String,
    val timeInMillis: Long
)

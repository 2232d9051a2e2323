/*
 * Immutable value that pairs a numeric id with a title and a description.
 */
package com.rennetia.me.model

data class Faq(val id: Int, val title: String, val description: String)

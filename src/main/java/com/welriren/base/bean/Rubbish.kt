/*
 * A named group of RubbishItem entries with its own size, check flag and state.
 */
package com.welriren.base.bean

class Rubbish {
    var rubbishItemList: MutableList<RubbishItem> = arrayListOf()
    var name = ""
    var size: Long = 0
    var check = false
    var state = 0
}

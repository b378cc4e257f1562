package com.welriren.base.bean

/**
 * One path with a name, a size and a check flag.
 */
class RubbishItem {
    var name = ""
    var size: Long = 0
    var check = false
    var path = ""
}

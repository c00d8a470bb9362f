/*
 * Serializable user id and names. The getters turn null names into empty strings, and only the
 * constructors set them.
 */
package unnamed

import java.io.Serializable

class LogUserName : Serializable {
    var id: Int = 0
    var fullName: String? = null
        get() = field ?: ""
        private set
    var userName: String? = null
        get() = field ?: ""
        private set

    constructor() {}

    constructor(id: Int, fullName: String?, userName: String?) {
        this.id = id
        this.fullName = fullName
        this.userName = userName
    }
}

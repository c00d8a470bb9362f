/*
 * Serializable permission node holding names, order, an enabled flag and nested child permissions,
 * forming a tree.
 */
package unnamed

import java.io.Serializable

class SubPermission : Serializable {
    var id: Int = 0
        private set
    val name: String = ""
    val nameAr: String = ""
    val description: String = ""
    var orderId: Int = 0
        private set
    var enabled: Boolean = false
    var childPermssions: ArrayList<SubPermission> = ArrayList()

    /**
     * Prints all fields and recurses into child permissions through the list's own toString, so
     * deep trees give long strings.
     */
    override fun toString(): String {
        return "Permission(" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", description='" + description + '\'' +
                ", orderId=" + orderId +
                ", enabled=" + enabled +
                ", childPermssions=" + childPermssions +
                ")"
    }
}

/*
 * Builds AppMetrica events from Attribute lists and fetches the AppMetrica device ID. Callers
 * build attributes with the attribute builder and pass them to an overloaded sendAppMetricaEvent.
 * That method flattens the list with toMap, where nested attribute lists become nested maps, and
 * then reports the event. The pagination variant first appends a PaginationInfo group to the
 * caller's list.
 */
package com.calbevex.tunes

import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.YandexMetrica

object EventHelper {

    /**
     * When this is set, getAppMetricaUserId returns it at once and makes no AppMetrica request.
     */
    var userId: String? = null

    /**
     * The callback always gets a non-null string: the device ID, or "" when AppMetrica returns
     * null or reports an error.
     */
    fun getAppMetricaUserId(myCallback: (String) -> Unit) {
        if (userId != null) {
            myCallback.invoke(userId!!)
            return
        }
        YandexMetrica.requestAppMetricaDeviceID(object : AppMetricaDeviceIDListener {
            override fun onLoaded(_userId: String?) {
                if (_userId == null) {
                    myCallback.invoke("")
                    return
                }
                myCallback.invoke(_userId)
            }

            override fun onError(error: AppMetricaDeviceIDListener.Reason) {
                myCallback.invoke("")
            }
        })
    }

    @JvmStatic
    fun sendAppMetricaEvent(
            event: String,
            attributes: List<Attribute>
            ) {
        // Any Throwable from reporting is printed and swallowed, so analytics failures never reach
        // the caller.
        try {
            YandexMetrica.reportEvent(event, attributes.toMap())
        } catch (t:Throwable) {
            t.printStackTrace()
        }
    }

    @JvmStatic
    fun sendAppMetricaEvent(
            event: String,
            attribute: Attribute
    ) {
        sendAppMetricaEvent(
                event, listOf(
                attribute
        ))
    }

    @JvmStatic
    fun sendAppMetricaEvent(
            event: String
    ) {
        sendAppMetricaEvent(
                event, listOf()
        )
    }

    /**
     * This changes the list it is given, so calling it twice on one list adds two PaginationInfo
     * entries.
     */
    @JvmStatic
    fun sendAppMetricaEventWithPaginationInfo(
            event: String,
            attributes: ArrayList<Attribute>,
            page: Int,
            index: Int,
            itemsPerPage: Int) {
        attributes.addPaginationInfo(page, index, itemsPerPage)
        sendAppMetricaEvent(event,attributes)
    }
}

fun attribute(init: Attribute.() -> Unit): Attribute {
    val attribute = Attribute()
    attribute.init()
    return attribute
}

/**
 * Entries whose name or value is null are dropped, and a later duplicate name overwrites an
 * earlier one. For example, [Screen="home", Tags=null] gives {Screen=home}.
 */
fun List<Attribute>.toMap(): Map<String, Any> {

    val map= hashMapOf<String,Any>()
    forEach() {
        val name:String? = it.name
        val value:Any? = it.value
        if (name != null) {
            if (value != null) {
                // Nested attribute lists become nested maps
                map[name] = (value as? List<Attribute>)?.toMap()?:value
            }
        }
    }
    return map.toMap()
}


/**
 * For example, page 2, index 5 and 20 items per page report as PaginationInfo={Page=2, Index=5,
 * PageSize=20}.
 */
fun ArrayList<Attribute>.addPaginationInfo(page: Int,
                                           index: Int,
                                           itemsPerPage: Int) {
    add(attribute() {
        name = "PaginationInfo"
        value = listOf(
                attribute() {
                    name = "Page"
                    value = page
                },
                attribute() {
                    name = "Index"
                    value = index
                },
                attribute() {
                    name = "PageSize"
                    value = itemsPerPage
                }
        )
    }
    )
}

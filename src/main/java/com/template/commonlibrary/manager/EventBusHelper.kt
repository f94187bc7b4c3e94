package com.template.commonlibrary.manager

import org.greenrobot.eventbus.EventBus

/** Posts the app's events on the default EventBus. */
object EventBusHelper {
    /**
     * The event goes to the subscribers of its type registered on the default bus.
     */
    fun post(event: Any) = EventBus.getDefault().post(event)
}

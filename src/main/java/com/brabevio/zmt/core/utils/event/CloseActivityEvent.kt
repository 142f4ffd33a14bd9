package com.brabevio.zmt.core.utils.event

/**
 * Posted on the default EventBus to close the open BaseFragActivity whose class name is name.
 */
class CloseActivityEvent(val name: String)

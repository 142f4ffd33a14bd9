package com.brabevio.zmt.core.event

/**
 * Posted on the default EventBus when a board's collect state changes, so collect lists reload.
 */
class BoardCollectEvent

package com.obbetia.api.push;

import com.obbetia.comet.parser.IMsgData;

/** A stored push message (id and type, and setReaded) as PushApi.getUserMessage lists it. */
public class PushMessage extends IMsgData {
}

package com.evbetra.intelligence.event;

/**
 * Posted by EvaluateActivity when another work order type is picked: 2 repair, 3 complaint,
 * 4 suggestion.
 */
public class EventOrderType {

    public int type;

    public EventOrderType(int type) {
        this.type = type;
    }
}

/*
 * Holds one analytics event, made of a category, action, label and value, that Analytics passes to
 * each tracker. Builder gathers fields through chained calls and then builds, or builds and sends.
 * WithConstantCategory keeps its category fixed and resets the other fields after each build, so
 * one instance can produce a series of events.
 */
package com.zalsavik.analytics;

public class Event {
    /**
     * Null label and value -1 mean unset, and toString prints "NA" for any null field and for any
     * negative value.
     */
    public static final String NO_LABEL = null;
    public static final int NO_VALUE = -1;
    public String category;
    public String action;
    public String label;
    public int value;

    public Event(String category, String action, String label, int value) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    public void send() {
        Analytics.sendEvent(this);
    }

    @Override
    public String toString() {
        return "CATEGORY=" + (category == null ? "NA" : category)
                + " ### " + "ACTION=" + (action == null ? "NA" : action)
                + " ### " + "LABEL=" + (label == null ? "NA" : label)
                + " ### " + "VALUE=" + (value < 0 ? "NA" : value);
    }

    /**
     * Example: after new WithConstantCategory("player").withAction("play").build(), a later
     * withAction("pause").build() gives category "player", action "pause", label null and value
     * -1. The with methods return Builder, but build still runs this override.
     */
    public static class WithConstantCategory extends Builder {
        public WithConstantCategory(String category) {
            this.category = category;
        }

        @Override
        public Event build() {
            String action = this.action;
            String label = this.label;
            int value = this.value;

            this.action = null;
            this.label = null;
            this.value = NO_VALUE;

            return new Event(category, action, label, value);
        }
    }

    public static class Builder {
        public String category;
        public String action;
        public String label;
        public int value = NO_VALUE;

        public Builder withCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder withAction(String action) {
            this.action = action;
            return this;
        }

        public Builder withLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder withValue(int value) {
            this.value = value;
            return this;
        }

        public Event build() {
            return new Event(category, action, label, value);
        }

        /**
         * Sends through Analytics.sendEvent, so nothing goes out before Analytics.init has run;
         * the event is returned either way.
         */
        public Event buildAndSend() {
            Event event = build();
            event.send();
            return event;
        }
    }
}

package com.fentenor.pixel_oreo.services;

import core.BaseClockWidget;

/**
 * Clock widget for the home screen.
 */
public class ClockWidget extends BaseClockWidget {
}

/*
 * Holds a statically injected DeviceUtils and has no other members.
 */
package com.cyneria.edergi.folioview.controller;

import com.cyneria.edergi.utils.DeviceUtils;

import javax.inject.Inject;

public class FolioViewUtils {

    @Inject static DeviceUtils _deviceUtils;
}

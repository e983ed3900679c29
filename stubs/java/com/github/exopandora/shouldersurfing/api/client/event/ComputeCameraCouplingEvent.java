// Stand-in for Shoulder Surfing's API: asked whether the camera is coupled to the player, written from the mod's calls; not that mod's code.
package com.github.exopandora.shouldersurfing.api.client.event;

import com.github.exopandora.shouldersurfing.api.event.ResultEvent;

public class ComputeCameraCouplingEvent extends ResultEvent {
}

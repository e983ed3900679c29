// Stand-in for Shoulder Surfing's API ComputeCameraCouplingEvent; not that mod's code.
package com.github.exopandora.shouldersurfing.api.client.event;

import com.github.exopandora.shouldersurfing.api.event.ResultEvent;

public class ComputeCameraCouplingEvent extends ResultEvent {
}

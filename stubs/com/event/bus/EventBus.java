// Stand-in for com.event.bus.EventBus, an Otto-style bus the code returns where a com.g.a.b_2 is
// declared; it is that bus (register/unregister/post inherited).
package com.event.bus;

import com.g.a.b_2;

public class EventBus extends b_2 {
}

// Stand-in for EventBus 7's bus group.
package net.minecraftforge.eventbus.api.bus;

import java.util.*;

import net.minecraftforge.registries.DeferredRegister;

public final class BusGroup {
	public final List<DeferredRegister<?>> registers = new ArrayList<>();
}

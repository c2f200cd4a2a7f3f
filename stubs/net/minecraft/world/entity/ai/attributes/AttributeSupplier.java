// Stand-in for the game's default attributes of a type.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public final class AttributeSupplier {
	private final Map<Attributes, Double> values = new EnumMap<>(Attributes.class);

	public double getValue(Attributes attribute) {
		// A missing attribute throws NullPointerException here, where the game throws
		// IllegalArgumentException.
		return Objects.requireNonNull(values.get(attribute), () -> "Can't find attribute " + attribute);
	}

	@Override
	public String toString() {
		return values.toString();
	}

	public static final class Builder {
		private final AttributeSupplier supplier = new AttributeSupplier();

		public Builder add(Attributes attribute, double value) {
			supplier.values.put(attribute, value);
			return this;
		}

		public AttributeSupplier build() {
			return supplier;
		}
	}
}

// Stand-in for the game's default attributes of a type.
package net.minecraft.world.entity.ai.attributes;

import java.util.EnumMap;
import java.util.Map;

public final class AttributeSupplier {
	private final Map<Attributes, Double> values;

	private AttributeSupplier(Map<Attributes, Double> values) {
		this.values = values;
	}

	public double getValue(Attributes attribute) {
		Double value = values.get(attribute);
		if (value == null) {
			throw new IllegalArgumentException("Can't find attribute " + attribute);
		}
		return value;
	}

	@Override
	public String toString() {
		return values.toString();
	}

	public static final class Builder {
		private final Map<Attributes, Double> values = new EnumMap<>(Attributes.class);

		public Builder add(Attributes attribute, double value) {
			values.put(attribute, value);
			return this;
		}

		public AttributeSupplier build() {
			return new AttributeSupplier(new EnumMap<>(values));
		}
	}
}

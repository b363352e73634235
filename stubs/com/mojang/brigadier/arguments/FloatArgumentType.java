// Brigadier replacement: FloatArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record FloatArgumentType(float minimum, float maximum) implements ArgumentType<Float> {
	public static FloatArgumentType floatArg(float min, float max) { return new FloatArgumentType(min, max); }
	public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, Float.class); }

	@Override
	public Float parse(String token) throws CommandSyntaxException {
		if (!token.matches("-?(\\d+\\.?\\d*|\\.\\d+)")) throw new CommandSyntaxException("Invalid float '" + token + "'");
		float value = Float.parseFloat(token);
		if (value < minimum) throw new CommandSyntaxException("Float must not be less than " + minimum + ", found " + value);
		if (value > maximum) throw new CommandSyntaxException("Float must not be more than " + maximum + ", found " + value);
		return value;
	}
}

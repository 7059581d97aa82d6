// Stand-in for Minecraft 1.20.1 (the host game), not its code: only what the mod calls, doing the plain work.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Makes the nearest living entity of a class within the mob's follow range its target, and clears a target that died or left
 * that range. The stand-in has no blocks, so there is no sight check, and it looks every tick, with no random delay.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> targetType;
	private T found;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this.mob = mob;
		this.targetType = targetType;
	}

	private double followRange() {
		return mob.m_21051_(Attributes.f_22277_).m_22135_();
	}

	@Override
	public boolean m_8036_() {
		if (mob.m_5448_() != null && mob.m_5448_().m_6084_())
			return false;
		double range = followRange();
		found = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range), entity -> entity != mob && entity.m_6084_() && mob.m_20270_(entity) <= range)
				.stream().min(Comparator.comparingDouble(entity -> mob.m_20270_(entity))).orElse(null);
		return found != null;
	}

	@Override
	public void m_8056_() {
		mob.m_6710_(found);
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = mob.m_5448_();
		return target != null && target.m_6084_() && mob.m_20270_(target) <= followRange();
	}

	@Override
	public void m_8041_() {
		mob.m_6710_(null);
	}
}

/*
 * A hostile grunt mob built on Monster: it adds a Player-targeting NearestAttackableTargetGoal,
 * passes each m_6075_ call on to the dryad grunt tick procedure, and supplies the attribute
 * builder that BetterDungeonsModEntities registers for its type. The procedure receives the entity
 * itself, so it can switch animationprocedure through setAnimation.
 */
package net.mcreator.betterdungeons.entity;

import net.mcreator.betterdungeons.procedures.DryadGruntOnEntityTickUpdateProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DryadGruntEntity extends Monster {
	/**
	 * Public and starts as "empty"; setAnimation stores whatever it gets, null included, with no
	 * check.
	 */
	public String animationprocedure = "empty";

	public DryadGruntEntity(EntityType<DryadGruntEntity> type, Level world) {
		super(type, world);
	}

	public void setAnimation(String animation) {
		this.animationprocedure = animation;
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Runs after the inherited goals are set up, so this goal joins them rather than replacing
		// them.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Called after super.m_6075_(), so the procedure sees the entity as the inherited update
		// left it.
		DryadGruntOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20189_(), this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Monster.m_33035_();
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		// The 3 equals the damage GruntJobsTest expects each dryad grunt hit to deal, and the 20
		// above is what its potion test takes forty percent of (3 + 0.4 × 20 = 11).
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		return builder;
	}
}

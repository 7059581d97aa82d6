/*
 * Runs one entity's combat on each call. It stores the team string "teamSkeleton", advances every
 * action counter kept in the entity's persistent data and, where world.m_5776_() is false, either
 * starts one action or plays out the running one. A start sets the shared "ATKstart" flag, sets
 * that action's counter to 1 and names an animation, and no other start passes while the flag is
 * set. Each action block fires its hit, shot or effect at a fixed counter value and later clears
 * the counter and the flag, often setting "DLY" or "actCount" to delay the next start.
 */
package net.mcreator.betterdungeons.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.betterdungeons.entity.BDTridentEntity;
import net.mcreator.betterdungeons.entity.BulletEntityEntity;
import net.mcreator.betterdungeons.entity.FlameMagicProjectileEntity;
import net.mcreator.betterdungeons.entity.SkeletonGruntEntity;
import net.mcreator.betterdungeons.entity.ThrowedAttackFlaskEntity;
import net.mcreator.betterdungeons.entity.ThrowedGranadeEntity;
import net.mcreator.betterdungeons.entity.ThrowedPoisonFlaskEntity;
import net.mcreator.betterdungeons.entity.ThrowedSlownessFlaskEntity;
import net.mcreator.betterdungeons.entity.ThrowedWeaknessFlaskEntity;
import net.mcreator.betterdungeons.entity.ThrowedWindChargeEntity;
import net.mcreator.betterdungeons.entity.ThrowedWitherFlaskEntity;
import net.mcreator.betterdungeons.entity.ThunderMagicThrowedEntity;
import net.mcreator.betterdungeons.entity.ToxicMagicProjectileEntity;
import net.mcreator.betterdungeons.entity.VampiricMagicProjectileEntity;
import net.mcreator.betterdungeons.init.BetterDungeonsModEntities;
import net.mcreator.betterdungeons.init.BetterDungeonsModItems;
import net.mcreator.betterdungeons.init.BetterDungeonsModMobEffects;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A holder for one static method with no fields. Every value that lasts from one call to the next
 * is read from and written to entity.getPersistentData() under a string key: the action counters,
 * "ATKstart", "potionUsable", "DLY", "actCount", "healCount", "shieldCount", "look" and the team
 * string.
 */
public class SkeletonGruntOnEntityTickUpdateProcedure {
    /**
     * The x and z arguments are used only as the origin of the greatsword push and as the centre
     * of the heal. Every other position, including the hit boxes, sounds and projectile spawns, is
     * read from entity itself. A null entity returns before anything is written.
     */
    public static void execute(LevelAccessor world, double x, double z, Entity entity) {
        if (entity == null)
            return;
        // These locals are rebuilt on every call. target and distanceTo are filled only when
        // m_5448_ yields an entity. theta, cosYaw, sinYaw, vecX and vecZ are filled only on the
        // call on which a melee block strikes.
        Entity target = null;
        double vecX = 0;
        double cosYaw = 0;
        double sinYaw = 0;
        double vecZ = 0;
        double theta = 0;
        double distanceTo = 0;
        // The team string is written first on every call, before the m_6084_ test. The team
        // comparisons later in the same call, in the heal check, the hit loops and the heal loop,
        // therefore compare "teamSkeleton" for this entity.
        entity.getPersistentData().m_128359_("betterDungeonsTeam", "teamSkeleton");
        // Only when entity.m_6084_() holds do the counters move or actions run. Otherwise every
        // counter keeps its last value and no action ends.
        if (entity.m_6084_()) {
            // Each action counter is 0 while idle and rises by 1 per call once a start has set it
            // to 1. These increments run before the start logic below, so an action started on
            // this call is read at 1 by its own block in the same call. The next call reads 2. The
            // attack strikes at 11 and ends at 16.
            if (entity.getPersistentData().m_128459_("attack") > 0) {
                entity.getPersistentData().m_128347_("attack", (entity.getPersistentData().m_128459_("attack") + 1));
            }
            // Sword swing timeline: one strike at 11 and the end at 16, five calls after the
            // strike.
            if (entity.getPersistentData().m_128459_("sword") > 0) {
                entity.getPersistentData().m_128347_("sword", (entity.getPersistentData().m_128459_("sword") + 1));
            }
            // Berserk timeline: strikes at 11 and again at 16, then the end at 26.
            if (entity.getPersistentData().m_128459_("berserk") > 0) {
                entity.getPersistentData().m_128347_("berserk", (entity.getPersistentData().m_128459_("berserk") + 1));
            }
            // While positive, the "shield" counter gains 1 per tick, so from 1 it reaches the
            // strike at 11 ten ticks later.
            if (entity.getPersistentData().m_128459_("shield") > 0) {
                entity.getPersistentData().m_128347_("shield", (entity.getPersistentData().m_128459_("shield") + 1));
            }
            // Greatsword timeline: a single wide strike at 23 and the end at 41, the longest melee
            // action here.
            if (entity.getPersistentData().m_128459_("greatsword") > 0) {
                entity.getPersistentData().m_128347_("greatsword", (entity.getPersistentData().m_128459_("greatsword") + 1));
            }
            // Dagger timeline: the strike comes at 6 and the end at 11, the shortest melee action.
            if (entity.getPersistentData().m_128459_("dagger") > 0) {
                entity.getPersistentData().m_128347_("dagger", (entity.getPersistentData().m_128459_("dagger") + 1));
            }
            // Spear timeline: three stacked hit boxes all fire at 14, and the end follows at 26.
            if (entity.getPersistentData().m_128459_("spear") > 0) {
                entity.getPersistentData().m_128347_("spear", (entity.getPersistentData().m_128459_("spear") + 1));
            }
            // Bow timeline: the main-hand frame item changes at 1, 11 and 21, and the arrow leaves
            // at 31 together with the end step.
            if (entity.getPersistentData().m_128459_("bow") > 0) {
                entity.getPersistentData().m_128347_("bow", (entity.getPersistentData().m_128459_("bow") + 1));
            }
            // Crossbow timeline: frame changes at 1, 11, 21 and 41, and the bolt is fired at 61
            // together with the end step.
            if (entity.getPersistentData().m_128459_("crossbow") > 0) {
                entity.getPersistentData().m_128347_("crossbow", (entity.getPersistentData().m_128459_("crossbow") + 1));
            }
            // Pistol timeline: the bullet leaves at 14 and the end comes at 26.
            if (entity.getPersistentData().m_128459_("pistol") > 0) {
                entity.getPersistentData().m_128347_("pistol", (entity.getPersistentData().m_128459_("pistol") + 1));
            }
            // Rifle timeline: the bullet leaves at 19 and the end comes at 41, and that end pushes
            // actCount down to -10.
            if (entity.getPersistentData().m_128459_("rifle") > 0) {
                entity.getPersistentData().m_128347_("rifle", (entity.getPersistentData().m_128459_("rifle") + 1));
            }
            // Trident timeline: the throw happens at 13 and the end at 26.
            if (entity.getPersistentData().m_128459_("trident") > 0) {
                entity.getPersistentData().m_128347_("trident", (entity.getPersistentData().m_128459_("trident") + 1));
            }
            // Throw timeline: the off-hand projectile leaves at 9 and the end comes at 16.
            if (entity.getPersistentData().m_128459_("throw") > 0) {
                entity.getPersistentData().m_128347_("throw", (entity.getPersistentData().m_128459_("throw") + 1));
            }
            // Magic timeline: a preparation sound at 1, then the cast and the end together at 31.
            if (entity.getPersistentData().m_128459_("magic") > 0) {
                entity.getPersistentData().m_128347_("magic", (entity.getPersistentData().m_128459_("magic") + 1));
            }
            // Heal timeline: nothing happens until 31, when the heal, the particles and the end
            // step all run on the same call.
            if (entity.getPersistentData().m_128459_("heal") > 0) {
                entity.getPersistentData().m_128347_("heal", (entity.getPersistentData().m_128459_("heal") + 1));
            }
            // Potion timeline: the drink sound and the m_21153_ raise come at 11, and the end at
            // 21.
            if (entity.getPersistentData().m_128459_("potion") > 0) {
                entity.getPersistentData().m_128347_("potion", (entity.getPersistentData().m_128459_("potion") + 1));
            }
            // Choosing, moving and playing out actions all sit behind this test. The counter
            // increments above do not, so on a side where world.m_5776_() is true the counters
            // still rise but no block here reads or resets them.
            if (!world.m_5776_()) {
                // Potion start: needs no running action, potionUsable false and an m_21223_ value
                // above 0 but below a fifth of m_21233_. With m_21233_ 20 it fires once m_21223_
                // drops under 4, so at 3.5 but not at 4. For an entity that is not a LivingEntity
                // both reads give -1, and the "> 0" test stops the start. This check sits before
                // the target check, so the potion can start with no target.
                if (!entity.getPersistentData().m_128471_("ATKstart") && !entity.getPersistentData().m_128471_("potionUsable") && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0
                        && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) / 5) {
                    // Animation names are sent only to SkeletonGruntEntity instances. Any other
                    // entity passed here runs the same counters and hits without one, and this
                    // holds for every setAnimation call below.
                    if (entity instanceof SkeletonGruntEntity) {
                        ((SkeletonGruntEntity) entity).setAnimation("potion");
                    }
                    // Setting ATKstart here, before the target section, blocks every other start
                    // on this call until the potion block clears it at 21. Nothing in this method
                    // writes potionUsable back to false, so once it is set this start cannot pass
                    // again from here.
                    entity.getPersistentData().m_128379_("ATKstart", true);
                    entity.getPersistentData().m_128347_("potion", 1);
                    entity.getPersistentData().m_128379_("potionUsable", true);
                }
                // Everything up to the action blocks needs m_5448_ to give a non-null entity, so
                // only a Mob can choose, move or gain actCount and healCount. The action blocks
                // further down run whether or not a target exists.
                if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
                    // While the stored "shieldCount" is above 2, BLOCKED is passed to m_7292_ with
                    // duration 1, so it has to be renewed on each call that has a target. This
                    // method reads shieldCount but never writes it.
                    if (entity.getPersistentData().m_128459_("shieldCount") > 2) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.BLOCKED.get(), 1, 0, false, false));
                    }
                    // target and distanceTo are fixed here for the rest of the call. distanceTo
                    // feeds every range test below, and the throw and toxic blocks later re-read
                    // it as a pitch offset.
                    target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
                    distanceTo = entity.m_20270_(target);
                    // While an action runs (ATKstart true), all choosing is skipped: no facing, no
                    // DLY countdown, no healCount or actCount growth, no movement and no new
                    // start.
                    if (!entity.getPersistentData().m_128471_("ATKstart")) {
                        // Faces the eyes toward a point 0.725 of the target's m_20206_ above its
                        // m_20186_. For a target with m_20186_ 64 and m_20206_ 1.8, the point is
                        // at 64 + 1.305 = 65.305. A target that fails m_6084_ is not faced, though
                        // distanceTo above was still measured to it.
                        if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                            entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
                                    new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
                                            ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.725),
                                            (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
                        }
                        // DLY falls by 1 per idle call and stops at 0 or below. Only the melee
                        // starts test it (DLY <= 0). After a sword swing sets it to 10, ten idle
                        // calls pass before the next melee start. Ranged, throw, potion and heal
                        // starts ignore it.
                        if (entity.getPersistentData().m_128459_("DLY") > 0) {
                            entity.getPersistentData().m_128347_("DLY", (entity.getPersistentData().m_128459_("DLY") - 1));
                        }
                        // healCount grows on every idle call that has a target, whatever is held.
                        // The heal below needs at least 60. The heal start, the shield end and the
                        // potion end reset it to 0, and nothing else here lowers it.
                        entity.getPersistentData().m_128347_("healCount", (entity.getPersistentData().m_128459_("healCount") + 1));
                        // Finds the other LivingEntity nearest this entity inside the box built
                        // with 10, 10, 10 and compares its team tag with this entity's. With no
                        // other there, the check fails.
                        // The heal also needs healCount >= 60 and the m_21205_ item to be
                        // HEALING_STAFF.
                        if ((entity.getPersistentData().m_128461_("betterDungeonsTeam")).equals(
                                (world.m_6443_(LivingEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 10, 10, 10), e -> e != entity).stream().sorted(Comparator
                                        .comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()))).findFirst().map(_entcnd -> _entcnd.getPersistentData().m_128461_("betterDungeonsTeam")).orElse("")))
                                && entity.getPersistentData().m_128459_("healCount") >= 60 && ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() == BetterDungeonsModItems.HEALING_STAFF.get()) {
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.HOSTILE, 2, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.HOSTILE, 2, 1, false);
                                }
                            }
                            // Resetting healCount means the next heal needs another 60 idle calls
                            // with a target, on top of the same team and HEALING_STAFF checks.
                            entity.getPersistentData().m_128347_("healCount", 0);
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("spell");
                            }
                            // ATKstart set here makes the ranged, throw and melee starts later in
                            // this same call fail their own ATKstart tests. The movement call and
                            // the actCount update below still run on this call, because they do
                            // not test the flag.
                            entity.getPersistentData().m_128379_("ATKstart", true);
                            entity.getPersistentData().m_128347_("heal", 1);
                        }
                        // Movement runs only while the target passes m_6084_. Both branches call
                        // m_21573_().m_26519_ with the target's coordinates and speed argument 1.
                        // They differ only in the distance at which that call stops being made.
                        if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                            // A stack with none of the five ranged or magic tags is sent toward
                            // the target until distanceTo is 0.5 or less. That is closer than
                            // every melee reach below, so a melee holder keeps being sent in while
                            // it waits out DLY.
                            if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
                                    && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))
                                    && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
                                    && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
                                    && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))) {
                                if (distanceTo > 0.5 && entity instanceof Mob _entity) {
                                    _entity.m_21573_().m_26519_((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(),
                                            (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), 1);
                                }
                            } else {
                                // A stack with a ranged or magic tag is sent toward the target
                                // only beyond 9. At distanceTo 12 the move call is made, and at 8
                                // it is not, while the range starts below work anywhere under 20.
                                if (distanceTo > 9 && entity instanceof Mob _entity) {
                                    _entity.m_21573_().m_26519_((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(),
                                            (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), 1);
                                }
                            }
                        }
                        // actCount grows by 1 per idle call when the main hand carries a ranged or
                        // magic tag or is Items.f_42713_, or the off hand is throwable. A holder
                        // of melee stacks only never builds it. The throw, trident, ranged and
                        // magic ends reset it, the rifle end to -10.
                        if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
                                || ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))
                                || ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
                                || ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
                                || ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))
                                || ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable")))
                                || ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() == Items.f_42713_) {
                            entity.getPersistentData().m_128347_("actCount", (entity.getPersistentData().m_128459_("actCount") + 1));
                        }
                        // No ranged or throw start happens unless distanceTo is under 20. Inside,
                        // the first half matches an Items.f_42713_ stack when the m_21206_ stack
                        // is not throwable. In the second half, the OR of "not in tag" tests is
                        // false only for a stack that carries all five tags and is Items.f_42713_.
                        // For any other stack it reduces to "the m_21206_ stack is throwable".
                        // Everything else falls to the ranged picks in the else branch. None of
                        // them starts on a tick on which the heal above has started.
                        if (distanceTo < 20 && !entity.getPersistentData().m_128471_("ATKstart")) {
                            if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() == Items.f_42713_
                                    && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable")))
                                    || (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
                                            || !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
                                            || !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
                                            || !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))
                                            || !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))
                                            || ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() != Items.f_42713_)
                                            && ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable")))) {
                                // Trident and throw both need actCount of at least 40, four times
                                // the 10 of the ranged picks below. Both of their ends set it back
                                // to 0, so each such action waits another 40 idle calls.
                                if (entity.getPersistentData().m_128459_("actCount") >= 40) {
                                    // This re-tests the first half of the condition above. An
                                    // Items.f_42713_ main hand with no throwable off hand picks
                                    // the trident. Otherwise the second half, which must have held
                                    // to get here, picks the throw.
                                    if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() == Items.f_42713_
                                            && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable")))) {
                                        // The trident start saves no "look". The trident block
                                        // instead turns toward the live target on each of its
                                        // calls, as every ranged block does.
                                        entity.getPersistentData().m_128379_("ATKstart", true);
                                        if (entity instanceof SkeletonGruntEntity) {
                                            ((SkeletonGruntEntity) entity).setAnimation("trident");
                                        }
                                        entity.getPersistentData().m_128347_("trident", 1);
                                    } else if ((!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
                                            || !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
                                            || !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
                                            || !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))
                                            || !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))
                                            || ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() != Items.f_42713_)
                                            && ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:throwable")))) {
                                        entity.getPersistentData().m_128379_("ATKstart", true);
                                        if (entity instanceof SkeletonGruntEntity) {
                                            ((SkeletonGruntEntity) entity).setAnimation("throw");
                                        }
                                        entity.getPersistentData().m_128347_("throw", 1);
                                    }
                                }
                            } else {
                                // Ranged picks test the main hand in order, so a stack tagged both
                                // bowprop and crossbowprop starts the bow. Rifle and magic sit
                                // behind a second test of 20. With actCount at 15 a bow starts,
                                // but a rifle or staff waits five more idle calls.
                                if (entity.getPersistentData().m_128459_("actCount") >= 10) {
                                    if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))) {
                                        entity.getPersistentData().m_128379_("ATKstart", true);
                                        if (entity instanceof SkeletonGruntEntity) {
                                            ((SkeletonGruntEntity) entity).setAnimation("bow");
                                        }
                                        entity.getPersistentData().m_128347_("bow", 1);
                                    } else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))) {
                                        entity.getPersistentData().m_128379_("ATKstart", true);
                                        if (entity instanceof SkeletonGruntEntity) {
                                            ((SkeletonGruntEntity) entity).setAnimation("crossbow");
                                        }
                                        entity.getPersistentData().m_128347_("crossbow", 1);
                                    } else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))) {
                                        entity.getPersistentData().m_128379_("ATKstart", true);
                                        if (entity instanceof SkeletonGruntEntity) {
                                            ((SkeletonGruntEntity) entity).setAnimation("pistol");
                                        }
                                        entity.getPersistentData().m_128347_("pistol", 1);
                                    } else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle")))) {
                                        // Because the rifle end leaves actCount at -10, the next
                                        // rifle start here needs 30 idle calls, from -10 up to 20.
                                        if (entity.getPersistentData().m_128459_("actCount") >= 20) {
                                            entity.getPersistentData().m_128379_("ATKstart", true);
                                            if (entity instanceof SkeletonGruntEntity) {
                                                ((SkeletonGruntEntity) entity).setAnimation("rifle");
                                            }
                                            entity.getPersistentData().m_128347_("rifle", 1);
                                        }
                                    } else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))) {
                                        // Magic uses the same 20 floor as the rifle. The magic end
                                        // resets actCount to 0, so casts come at most every 20
                                        // idle calls plus the 31 calls of the cast itself.
                                        if (entity.getPersistentData().m_128459_("actCount") >= 20) {
                                            entity.getPersistentData().m_128379_("ATKstart", true);
                                            if (entity instanceof SkeletonGruntEntity) {
                                                ((SkeletonGruntEntity) entity).setAnimation("spell");
                                            }
                                            entity.getPersistentData().m_128347_("magic", 1);
                                        }
                                    }
                                }
                            }
                        }
                        // A stack with none of the five ranged tags, with DLY <= 0 and no action
                        // started above on this tick, may start a melee action: distanceTo then
                        // decides which.
                        if ((!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:pistol")))
                                && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:magic")))
                                && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:crossbowprop")))
                                && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:bowprop")))
                                && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:rifle"))))
                                && entity.getPersistentData().m_128459_("DLY") <= 0 && !entity.getPersistentData().m_128471_("ATKstart")) {
                            // Melee choice by hands. A main hand outside minecraft:swords and
                            // minecraft:axes is sorted by the dagger, spear and greatsword tags,
                            // and anything else is the plain attack. A sword or axe in the main
                            // hand gives the sword swing unless the off hand also holds a sword or
                            // axe, which gives berserk. Each start also needs distanceTo under its
                            // own reach.
                            if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("minecraft:swords")))
                                    && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("minecraft:axes")))) {
                                if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:dagger")))) {
                                    // Dagger reach is under 2. At distanceTo 2.4 nothing starts,
                                    // and the move call above keeps being made until the gap
                                    // closes below 2.
                                    if (distanceTo < 2) {
                                        // The current m_146908_ is saved as "look" before the
                                        // start. Every melee block passes it back to m_146922_ on
                                        // each of its calls, so the strike angle comes from this
                                        // saved value, not from the target's place at strike time.
                                        entity.getPersistentData().m_128347_("look", (entity.m_146908_()));
                                        entity.getPersistentData().m_128379_("ATKstart", true);
                                        if (entity instanceof SkeletonGruntEntity) {
                                            ((SkeletonGruntEntity) entity).setAnimation("dagger");
                                        }
                                        entity.getPersistentData().m_128347_("dagger", 1);
                                    }
                                } else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:spear")))) {
                                    // The spear has the longest melee reach here: any distanceTo
                                    // under 4 starts it, so at 3.5 the spear starts but a
                                    // greatsword would not.
                                    if (distanceTo < 4) {
                                        entity.getPersistentData().m_128347_("look", (entity.m_146908_()));
                                        entity.getPersistentData().m_128379_("ATKstart", true);
                                        if (entity instanceof SkeletonGruntEntity) {
                                            ((SkeletonGruntEntity) entity).setAnimation("spear");
                                        }
                                        entity.getPersistentData().m_128347_("spear", 1);
                                    }
                                } else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("better_dungeons:greatsword")))) {
                                    // Greatsword reach is under 3, between the dagger's 2 and the
                                    // spear's 4.
                                    if (distanceTo < 3) {
                                        entity.getPersistentData().m_128347_("look", (entity.m_146908_()));
                                        entity.getPersistentData().m_128379_("ATKstart", true);
                                        if (entity instanceof SkeletonGruntEntity) {
                                            ((SkeletonGruntEntity) entity).setAnimation("greatsword");
                                        }
                                        entity.getPersistentData().m_128347_("greatsword", 1);
                                    }
                                } else {
                                    // The plain attack covers any main-hand stack with none of the
                                    // melee or ranged tags, including an empty hand. Its reach of
                                    // under 2 matches the dagger's.
                                    if (distanceTo < 2) {
                                        entity.getPersistentData().m_128347_("look", (entity.m_146908_()));
                                        entity.getPersistentData().m_128379_("ATKstart", true);
                                        if (entity instanceof SkeletonGruntEntity) {
                                            ((SkeletonGruntEntity) entity).setAnimation("attack");
                                        }
                                        entity.getPersistentData().m_128347_("attack", 1);
                                    }
                                }
                            } else if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("minecraft:swords")))
                                    && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_204117_(ItemTags.create(new ResourceLocation("minecraft:axes")))) {
                                if (distanceTo < 2.5) {
                                    entity.getPersistentData().m_128347_("look", (entity.m_146908_()));
                                    entity.getPersistentData().m_128379_("ATKstart", true);
                                    if (entity instanceof SkeletonGruntEntity) {
                                        ((SkeletonGruntEntity) entity).setAnimation("sword");
                                    }
                                    entity.getPersistentData().m_128347_("sword", 1);
                                }
                            } else {
                                // Berserk needs swords or axes in both hands. It has the same 2.5
                                // reach as the sword but strikes twice.
                                if (distanceTo < 2.5) {
                                    entity.getPersistentData().m_128347_("look", (entity.m_146908_()));
                                    entity.getPersistentData().m_128379_("ATKstart", true);
                                    if (entity instanceof SkeletonGruntEntity) {
                                        ((SkeletonGruntEntity) entity).setAnimation("berserk");
                                    }
                                    entity.getPersistentData().m_128347_("berserk", 1);
                                }
                            }
                        }
                    }
                }
                // Action playback. Each block tests only its own counter, so on any call just the
                // block whose counter is positive does work. The blocks run with or without a
                // target. The shooting blocks re-test the target before spawning anything, and
                // their end steps run either way.
                if (entity.getPersistentData().m_128471_("ATKstart")) {
                    if (entity.getPersistentData().m_128459_("attack") > 0) {
                        // STOPPED goes to m_7292_ with duration 1 and amplifier 0 on every call
                        // while the counter is positive. Once the end step zeroes the counter, no
                        // later call renews it.
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        {
                            // Each call passes the saved "look" value to m_146922_ and 0 to
                            // m_146926_, then copies m_146908_ into m_5618_, m_5616_, f_19859_,
                            // f_20884_ and f_20886_, and m_146909_ into f_19860_. All these angle
                            // values then agree with the saved one for the whole swing.
                            Entity _ent = entity;
                            _ent.m_146922_((float) (entity.getPersistentData().m_128459_("look")));
                            _ent.m_146926_(0);
                            _ent.m_5618_(_ent.m_146908_());
                            _ent.m_5616_(_ent.m_146908_());
                            _ent.f_19859_ = _ent.m_146908_();
                            _ent.f_19860_ = _ent.m_146909_();
                            if (_ent instanceof LivingEntity _entity) {
                                _entity.f_20884_ = _entity.m_146908_();
                                _entity.f_20886_ = _entity.m_146908_();
                            }
                        }
                        // The strike runs only on the single call on which the counter equals 11,
                        // so each attack hits at most once per entity in the box.
                        if (entity.getPersistentData().m_128459_("attack") == 11) {
                            // theta is the m_146908_ angle turned into radians and rotated a
                            // quarter turn. (vecX, vecZ) is the unit vector for theta. An angle of
                            // 0 gives (0, 1), 90 gives (-1, ≈0), and 180 gives (≈0, -1).
                            theta = (entity.m_146908_()) * Math.PI / 180.0;
                            theta += Math.PI / 2;
                            // cosYaw and sinYaw enter the hit centre only multiplied by 0, so the
                            // centre depends on vecX and vecZ alone. The same holds in every melee
                            // block below.
                            cosYaw = Math.cos((entity.m_146908_()) * Math.PI / 180.0);
                            sinYaw = Math.sin((entity.m_146908_()) * Math.PI / 180.0);
                            vecX = Math.cos(theta);
                            vecZ = Math.sin(theta);
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.weak")), SoundSource.HOSTILE, 2, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.weak")), SoundSource.HOSTILE, 2, 1, false);
                                }
                            }
                            {
                                // The hit centre is 0.4 along (vecX, vecZ) and 1 above the feet.
                                // For an entity at (10, 64, 10) with an angle of 0, the centre is
                                // (10, 65, 10.4). The zero-size box is passed to m_82400_ with 1
                                // here. Sword and berserk pass 1.5, greatsword 2.25 from a 0.6
                                // offset, spear 1.5 at offsets 2, 1.2 and 0.4, and shield 0.75 at
                                // the entity's own point.
                                Vec3 _center = new Vec3(entity.m_20185_() + 0.4 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 0.4 * vecZ + sinYaw * 0);
                                // Every entity inside the box is gathered and sorted nearest-first
                                // to _center by m_20238_. The order only decides who is processed
                                // first, since each entry is handled once per box.
                                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream()
                                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                                for (Entity entityiterator : _entfound) {
                                    // Non-living entries and the attacker itself are skipped
                                    // before any team test, so the attacker never hits itself even
                                    // though its own box may contain it.
                                    if (!(entityiterator instanceof LivingEntity) || entity == entityiterator) {
                                        continue;
                                    }
                                    // An attacker whose team string is empty hits every living
                                    // entry. This check comes first, so the victim's own team
                                    // string is never read in that case.
                                    if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        // The hit amount is the value
                                        // m_21051_(Attributes.f_22281_).m_22135_() gives when
                                        // m_21204_().m_22171_ reports that attribute, else 0, and
                                        // the "* 1" leaves it unchanged. An attribute value of 4
                                        // gives a hit of 4.0f, and an entity without it deals hits
                                        // of 0.
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity293 && _livingEntity293.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity293.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        continue;
                                    }
                                    // For a victim with an empty team string, the Piglin, Illager
                                    // and ZPiglin branches and the fall-through after them each
                                    // make the same single hit and stop. An untagged victim is
                                    // therefore hit exactly once, whatever its type and whatever
                                    // the attacker's team.
                                    if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin")
                                                && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity300 && _livingEntity300.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity300.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
                                                && (!(entityiterator instanceof LivingEntity _livEnt304) || (_livEnt304.m_6336_() != MobType.f_21643_ || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex)))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity307 && _livingEntity307.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity307.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity312 && _livingEntity312.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity312.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        }
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity315 && _livingEntity315.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity315.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                    } else {
                                        // A tagged victim is hit only when its team string differs
                                        // from the attacker's. Two entities that both carry
                                        // "teamSkeleton" never hit each other with these swings.
                                        if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam")).equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity320 && _livingEntity320.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity320.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        }
                                    }
                                }
                            }
                        }
                        // The attack ends five calls after its strike, at 16. It clears the
                        // animation, zeroes its counter, releases ATKstart so choosing resumes
                        // next call, and sets DLY to 10 so the next melee start waits ten idle
                        // calls.
                        if (entity.getPersistentData().m_128459_("attack") >= 16) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("attack", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("DLY", 10);
                        }
                    }
                    // Sword swing: the same steps as the attack block but with a sweep sound and a
                    // box grown by 1.5 instead of 1. Facing along an axis, the box then reaches
                    // about 0.4 + 1.5 = 1.9 ahead of the entity.
                    if (entity.getPersistentData().m_128459_("sword") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        {
                            Entity _ent = entity;
                            _ent.m_146922_((float) (entity.getPersistentData().m_128459_("look")));
                            _ent.m_146926_(0);
                            _ent.m_5618_(_ent.m_146908_());
                            _ent.m_5616_(_ent.m_146908_());
                            _ent.f_19859_ = _ent.m_146908_();
                            _ent.f_19860_ = _ent.m_146909_();
                            if (_ent instanceof LivingEntity _entity) {
                                _entity.f_20884_ = _entity.m_146908_();
                                _entity.f_20886_ = _entity.m_146908_();
                            }
                        }
                        // The sword strikes once, at 11, ten calls after its start.
                        if (entity.getPersistentData().m_128459_("sword") == 11) {
                            theta = (entity.m_146908_()) * Math.PI / 180.0;
                            theta += Math.PI / 2;
                            cosYaw = Math.cos((entity.m_146908_()) * Math.PI / 180.0);
                            sinYaw = Math.sin((entity.m_146908_()) * Math.PI / 180.0);
                            vecX = Math.cos(theta);
                            vecZ = Math.sin(theta);
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 1, false);
                                }
                            }
                            {
                                Vec3 _center = new Vec3(entity.m_20185_() + 0.4 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 0.4 * vecZ + sinYaw * 0);
                                // A 1.5 growth around the point 0.4 ahead and 1 up gives a box 3
                                // wide on each axis, so entries slightly behind the entity fall
                                // inside it as well.
                                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream()
                                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                                for (Entity entityiterator : _entfound) {
                                    if (!(entityiterator instanceof LivingEntity) || entity == entityiterator) {
                                        continue;
                                    }
                                    // The team rules here match the attack block: hit all when the
                                    // attacker's string is empty, hit untagged victims once, and
                                    // spare same-team victims.
                                    if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity347 && _livingEntity347.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity347.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        continue;
                                    }
                                    if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin")
                                                && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity354 && _livingEntity354.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity354.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
                                                && (!(entityiterator instanceof LivingEntity _livEnt358) || (_livEnt358.m_6336_() != MobType.f_21643_ || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex)))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity361 && _livingEntity361.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity361.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity366 && _livingEntity366.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity366.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        }
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity369 && _livingEntity369.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity369.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                    } else {
                                        if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam")).equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity374 && _livingEntity374.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity374.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        }
                                    }
                                }
                            }
                        }
                        // The sword end matches the attack end: counter to 0, ATKstart false, DLY
                        // 10.
                        if (entity.getPersistentData().m_128459_("sword") >= 16) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("sword", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("DLY", 10);
                        }
                    }
                    // Berserk swings twice from one start, so it runs longer than the sword: 25
                    // calls from start to end against the sword's 15.
                    if (entity.getPersistentData().m_128459_("berserk") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        {
                            Entity _ent = entity;
                            _ent.m_146922_((float) (entity.getPersistentData().m_128459_("look")));
                            _ent.m_146926_(0);
                            _ent.m_5618_(_ent.m_146908_());
                            _ent.m_5616_(_ent.m_146908_());
                            _ent.f_19859_ = _ent.m_146908_();
                            _ent.f_19860_ = _ent.m_146909_();
                            if (_ent instanceof LivingEntity _entity) {
                                _entity.f_20884_ = _entity.m_146908_();
                                _entity.f_20886_ = _entity.m_146908_();
                            }
                        }
                        // Both strikes, at 11 and at 16, rebuild theta and the centre from the
                        // saved angle. Both therefore land in the same place unless the entity has
                        // moved between them.
                        if (entity.getPersistentData().m_128459_("berserk") == 11 || entity.getPersistentData().m_128459_("berserk") == 16) {
                            theta = (entity.m_146908_()) * Math.PI / 180.0;
                            theta += Math.PI / 2;
                            cosYaw = Math.cos((entity.m_146908_()) * Math.PI / 180.0);
                            sinYaw = Math.sin((entity.m_146908_()) * Math.PI / 180.0);
                            vecX = Math.cos(theta);
                            vecZ = Math.sin(theta);
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 1, false);
                                }
                            }
                            {
                                Vec3 _center = new Vec3(entity.m_20185_() + 0.4 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 0.4 * vecZ + sinYaw * 0);
                                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream()
                                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                                for (Entity entityiterator : _entfound) {
                                    if (!(entityiterator instanceof LivingEntity) || entity == entityiterator) {
                                        continue;
                                    }
                                    if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        // In every hit path of this block, the victim's f_19802_
                                        // is zeroed next to the hit, after it in the first two
                                        // paths and before it in the rest. Each of the two strikes
                                        // then meets that field at 0 or just after it was set by
                                        // the hit.
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity402 && _livingEntity402.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity402.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        entityiterator.f_19802_ = 0;
                                        continue;
                                    }
                                    if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin")
                                                && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity409 && _livingEntity409.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity409.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            entityiterator.f_19802_ = 0;
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
                                                && (!(entityiterator instanceof LivingEntity _livEnt413) || (_livEnt413.m_6336_() != MobType.f_21643_ || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex)))) {
                                            entityiterator.f_19802_ = 0;
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity416 && _livingEntity416.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity416.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
                                            entityiterator.f_19802_ = 0;
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity421 && _livingEntity421.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity421.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        }
                                        entityiterator.f_19802_ = 0;
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity424 && _livingEntity424.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity424.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                    } else {
                                        // A same-team victim is skipped outright, so its f_19802_
                                        // is left as it was.
                                        if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam")).equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
                                            entityiterator.f_19802_ = 0;
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity429 && _livingEntity429.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity429.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        }
                                    }
                                }
                            }
                        }
                        // The berserk end at 26 comes ten calls after the second strike and sets
                        // DLY 10, like the sword.
                        if (entity.getPersistentData().m_128459_("berserk") >= 26) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("berserk", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("DLY", 10);
                        }
                    }
                    // Dagger: the quickest melee action, with a strike at 6 and the end at 11. Its
                    // box is grown by 1, the same as the plain attack's.
                    if (entity.getPersistentData().m_128459_("dagger") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        {
                            Entity _ent = entity;
                            _ent.m_146922_((float) (entity.getPersistentData().m_128459_("look")));
                            _ent.m_146926_(0);
                            _ent.m_5618_(_ent.m_146908_());
                            _ent.m_5616_(_ent.m_146908_());
                            _ent.f_19859_ = _ent.m_146908_();
                            _ent.f_19860_ = _ent.m_146909_();
                            if (_ent instanceof LivingEntity _entity) {
                                _entity.f_20884_ = _entity.m_146908_();
                                _entity.f_20886_ = _entity.m_146908_();
                            }
                        }
                        // The strike comes five calls after the start, and its sweep sound uses
                        // pitch argument 3 against 1 for the sword.
                        if (entity.getPersistentData().m_128459_("dagger") == 6) {
                            theta = (entity.m_146908_()) * Math.PI / 180.0;
                            theta += Math.PI / 2;
                            cosYaw = Math.cos((entity.m_146908_()) * Math.PI / 180.0);
                            sinYaw = Math.sin((entity.m_146908_()) * Math.PI / 180.0);
                            vecX = Math.cos(theta);
                            vecZ = Math.sin(theta);
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 3);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 3, false);
                                }
                            }
                            {
                                Vec3 _center = new Vec3(entity.m_20185_() + 0.4 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 0.4 * vecZ + sinYaw * 0);
                                // The box is the same 0.4-ahead point grown by 1 as in the attack
                                // block, so the dagger and the plain attack reach the same
                                // entries.
                                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream()
                                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                                for (Entity entityiterator : _entfound) {
                                    if (!(entityiterator instanceof LivingEntity) || entity == entityiterator) {
                                        continue;
                                    }
                                    if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity456 && _livingEntity456.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity456.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        continue;
                                    }
                                    if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin")
                                                && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity463 && _livingEntity463.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity463.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
                                                && (!(entityiterator instanceof LivingEntity _livEnt467) || (_livEnt467.m_6336_() != MobType.f_21643_ || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex)))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity470 && _livingEntity470.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity470.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity475 && _livingEntity475.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity475.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        }
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity478 && _livingEntity478.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity478.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                    } else {
                                        if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam")).equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity483 && _livingEntity483.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity483.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        }
                                    }
                                }
                            }
                        }
                        // The dagger end sets DLY to 5 rather than 10, so the next melee start
                        // waits only five idle calls.
                        if (entity.getPersistentData().m_128459_("dagger") >= 11) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("dagger", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("DLY", 5);
                        }
                    }
                    // Greatsword: one slow, wide strike that also pushes each victim it hits.
                    if (entity.getPersistentData().m_128459_("greatsword") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        {
                            Entity _ent = entity;
                            _ent.m_146922_((float) (entity.getPersistentData().m_128459_("look")));
                            _ent.m_146926_(0);
                            _ent.m_5618_(_ent.m_146908_());
                            _ent.m_5616_(_ent.m_146908_());
                            _ent.f_19859_ = _ent.m_146908_();
                            _ent.f_19860_ = _ent.m_146909_();
                            if (_ent instanceof LivingEntity _entity) {
                                _entity.f_20884_ = _entity.m_146908_();
                                _entity.f_20886_ = _entity.m_146908_();
                            }
                        }
                        // The strike falls 22 calls after the start, later than any other melee
                        // strike here. The sweep sound passes -1 as its pitch argument.
                        if (entity.getPersistentData().m_128459_("greatsword") == 23) {
                            theta = (entity.m_146908_()) * Math.PI / 180.0;
                            theta += Math.PI / 2;
                            cosYaw = Math.cos((entity.m_146908_()) * Math.PI / 180.0);
                            sinYaw = Math.sin((entity.m_146908_()) * Math.PI / 180.0);
                            vecX = Math.cos(theta);
                            vecZ = Math.sin(theta);
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, -1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, -1, false);
                                }
                            }
                            {
                                // The centre sits 0.6 ahead instead of 0.4. With growth 2.25, the
                                // box reaches about 2.85 ahead when facing along an axis.
                                Vec3 _center = new Vec3(entity.m_20185_() + 0.6 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 0.6 * vecZ + sinYaw * 0);
                                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.25), e -> true).stream()
                                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                                for (Entity entityiterator : _entfound) {
                                    if (!(entityiterator instanceof LivingEntity) || entity == entityiterator) {
                                        continue;
                                    }
                                    if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        // Before the hit, each victim gets m_20256_ with
                                        // ((m_20185_ - x) / 5.5, 0.2, (m_20189_ - z) / 5.5). The
                                        // middle term is (y + 1 - y) / 5, which is always 0.2.
                                        // With x = 10 and a victim at m_20185_ 13, the first term
                                        // is 3 / 5.5 ≈ 0.545.
                                        entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - x) / 5.5, (entityiterator.m_20186_() + 1 - entityiterator.m_20186_()) / 5, (entityiterator.m_20189_() - z) / 5.5));
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity515 && _livingEntity515.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity515.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        continue;
                                    }
                                    if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin")
                                                && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
                                            // Every hit path here sets m_20256_ first and hits
                                            // second. An untagged victim gets both exactly once,
                                            // like the single hit in the attack block.
                                            entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - x) / 5.5, (entityiterator.m_20186_() + 1 - entityiterator.m_20186_()) / 5, (entityiterator.m_20189_() - z) / 5.5));
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity527 && _livingEntity527.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity527.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
                                                && (!(entityiterator instanceof LivingEntity _livEnt531) || (_livEnt531.m_6336_() != MobType.f_21643_ || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex)))) {
                                            entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - x) / 5.5, (entityiterator.m_20186_() + 1 - entityiterator.m_20186_()) / 5, (entityiterator.m_20189_() - z) / 5.5));
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity539 && _livingEntity539.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity539.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
                                            entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - x) / 5.5, (entityiterator.m_20186_() + 1 - entityiterator.m_20186_()) / 5, (entityiterator.m_20189_() - z) / 5.5));
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity549 && _livingEntity549.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity549.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        }
                                        entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - x) / 5.5, (entityiterator.m_20186_() + 1 - entityiterator.m_20186_()) / 5, (entityiterator.m_20189_() - z) / 5.5));
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity557 && _livingEntity557.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity557.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                    } else {
                                        if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam")).equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
                                            entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - x) / 5.5, (entityiterator.m_20186_() + 1 - entityiterator.m_20186_()) / 5, (entityiterator.m_20189_() - z) / 5.5));
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity567 && _livingEntity567.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity567.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        }
                                    }
                                }
                            }
                        }
                        // The greatsword end at 41 sets DLY to 5, like the dagger, even though the
                        // action itself lasts 40 calls.
                        if (entity.getPersistentData().m_128459_("greatsword") >= 41) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("greatsword", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("DLY", 5);
                        }
                    }
                    // Spear: one strike call that tests three boxes along the facing line, at 2,
                    // 1.2 and 0.4 ahead, each grown by 1.5.
                    if (entity.getPersistentData().m_128459_("spear") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        {
                            Entity _ent = entity;
                            _ent.m_146922_((float) (entity.getPersistentData().m_128459_("look")));
                            _ent.m_146926_(0);
                            _ent.m_5618_(_ent.m_146908_());
                            _ent.m_5616_(_ent.m_146908_());
                            _ent.f_19859_ = _ent.m_146908_();
                            _ent.f_19860_ = _ent.m_146909_();
                            if (_ent instanceof LivingEntity _entity) {
                                _entity.f_20884_ = _entity.m_146908_();
                                _entity.f_20886_ = _entity.m_146908_();
                            }
                        }
                        // All three boxes are built and handled on the single call where the
                        // counter is 14, thirteen calls after the start.
                        if (entity.getPersistentData().m_128459_("spear") == 14) {
                            theta = (entity.m_146908_()) * Math.PI / 180.0;
                            theta += Math.PI / 2;
                            cosYaw = Math.cos((entity.m_146908_()) * Math.PI / 180.0);
                            sinYaw = Math.sin((entity.m_146908_()) * Math.PI / 180.0);
                            vecX = Math.cos(theta);
                            vecZ = Math.sin(theta);
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 2, 1, false);
                                }
                            }
                            {
                                // The far box reaches about 3.5 ahead when facing along an axis.
                                // That fits the spear's start reach of under 4.
                                Vec3 _center = new Vec3(entity.m_20185_() + 2 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 2 * vecZ + sinYaw * 0);
                                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream()
                                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                                for (Entity entityiterator : _entfound) {
                                    if (!(entityiterator instanceof LivingEntity) || entity == entityiterator) {
                                        continue;
                                    }
                                    if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity594 && _livingEntity594.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity594.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        continue;
                                    }
                                    if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin")
                                                && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity601 && _livingEntity601.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity601.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
                                                && (!(entityiterator instanceof LivingEntity _livEnt605) || (_livEnt605.m_6336_() != MobType.f_21643_ || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex)))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity608 && _livingEntity608.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity608.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity613 && _livingEntity613.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity613.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        }
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity616 && _livingEntity616.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity616.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                    } else {
                                        if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam")).equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity621 && _livingEntity621.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity621.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        }
                                    }
                                }
                            }
                            {
                                // The three centres are only 0.8 apart while each box spans 1.5
                                // each way. An entity near the middle sits in two or all three
                                // boxes and is handled once per box, so it can take up to three
                                // hits.
                                Vec3 _center = new Vec3(entity.m_20185_() + 1.2 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 1.2 * vecZ + sinYaw * 0);
                                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream()
                                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                                for (Entity entityiterator : _entfound) {
                                    if (!(entityiterator instanceof LivingEntity) || entity == entityiterator) {
                                        continue;
                                    }
                                    if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity631 && _livingEntity631.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity631.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        continue;
                                    }
                                    if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin")
                                                && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity638 && _livingEntity638.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity638.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
                                                && (!(entityiterator instanceof LivingEntity _livEnt642) || (_livEnt642.m_6336_() != MobType.f_21643_ || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex)))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity645 && _livingEntity645.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity645.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity650 && _livingEntity650.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity650.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        }
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity653 && _livingEntity653.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity653.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                    } else {
                                        if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam")).equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity658 && _livingEntity658.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity658.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        }
                                    }
                                }
                            }
                            {
                                // The nearest box, 0.4 ahead, matches the sword's box. The spear
                                // therefore also covers what a sword swing would cover.
                                Vec3 _center = new Vec3(entity.m_20185_() + 0.4 * vecX + cosYaw * 0, entity.m_20186_() + 1, entity.m_20189_() + 0.4 * vecZ + sinYaw * 0);
                                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream()
                                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                                for (Entity entityiterator : _entfound) {
                                    if (!(entityiterator instanceof LivingEntity) || entity == entityiterator) {
                                        continue;
                                    }
                                    if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity668 && _livingEntity668.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity668.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        continue;
                                    }
                                    if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin")
                                                && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity675 && _livingEntity675.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity675.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
                                                && (!(entityiterator instanceof LivingEntity _livEnt679) || (_livEnt679.m_6336_() != MobType.f_21643_ || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex)))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity682 && _livingEntity682.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity682.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity687 && _livingEntity687.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity687.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        }
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity690 && _livingEntity690.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity690.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                    } else {
                                        if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam")).equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity695 && _livingEntity695.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity695.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        }
                                    }
                                }
                            }
                        }
                        // The spear end at 26 comes twelve calls after the strike and sets DLY 10.
                        if (entity.getPersistentData().m_128459_("spear") >= 26) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("spear", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("DLY", 10);
                        }
                    }
                    // Bow: the entity is turned toward the live target on every call of the draw.
                    // The melee blocks instead pin the saved "look".
                    if (entity.getPersistentData().m_128459_("bow") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                            entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
                                    new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
                                            ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.725),
                                            (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
                        }
                        // Frame changes replace the main-hand stack with a fresh one-item frame
                        // stack. While the draw runs, the tag tests in the choosing part are not
                        // reached, because ATKstart is set. Frame 2 is applied on the start call
                        // itself, since the counter is already 1 there.
                        if (entity.getPersistentData().m_128459_("bow") == 1) {
                            if (entity instanceof LivingEntity _entity) {
                                ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_BOW_FRAME_2.get()).m_41777_();
                                _setstack.m_41764_(1);
                                _entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
                                if (_entity instanceof Player _player)
                                    _player.m_150109_().m_6596_();
                            }
                        }
                        // Frame 3 comes ten calls after frame 2, at 11.
                        if (entity.getPersistentData().m_128459_("bow") == 11) {
                            if (entity instanceof LivingEntity _entity) {
                                ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_BOW_FRAME_3.get()).m_41777_();
                                _setstack.m_41764_(1);
                                _entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
                                if (_entity instanceof Player _player)
                                    _player.m_150109_().m_6596_();
                            }
                        }
                        // Frame 4 comes at 21. The draw holds it until the shot at 31.
                        if (entity.getPersistentData().m_128459_("bow") == 21) {
                            if (entity instanceof LivingEntity _entity) {
                                ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_BOW_FRAME_4.get()).m_41777_();
                                _setstack.m_41764_(1);
                                _entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
                                if (_entity instanceof Player _player)
                                    _player.m_150109_().m_6596_();
                            }
                        }
                        // At 31 the main hand goes back to FRAME_1 and the shot sound plays,
                        // whether or not a target is still alive. Only the arrow itself needs the
                        // target test below.
                        if (entity.getPersistentData().m_128459_("bow") >= 31) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            if (entity instanceof LivingEntity _entity) {
                                ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_BOW_FRAME_1.get()).m_41777_();
                                _setstack.m_41764_(1);
                                _entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
                                if (_entity instanceof Player _player)
                                    _player.m_150109_().m_6596_();
                            }
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.HOSTILE, 2, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.HOSTILE, 2, 1, false);
                                }
                            }
                            // With no live target here, no arrow is spawned, but the reset below
                            // still runs, so the draw is used up without a shot.
                            if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                                distanceTo = entity.m_20270_(target);
                                target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
                                if (world instanceof ServerLevel projectileLevel) {
                                    // The anonymous object builds an Arrow of EntityType.f_20548_
                                    // through getArrow and passes 2.5 and 0 to m_36781_ and
                                    // m_36735_, with entity as the m_5602_ owner.
                                    Projectile _entityToSpawn = new Object() {
                                        public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                            AbstractArrow entityToSpawn = new Arrow(EntityType.f_20548_, level);
                                            entityToSpawn.m_5602_(shooter);
                                            entityToSpawn.m_36781_(damage);
                                            entityToSpawn.m_36735_(knockback);
                                            return entityToSpawn;
                                        }
                                    }.getArrow(projectileLevel, entity, 2.5f, 0);
                                    // The spawn point is raised by 0.7 of the entity's m_20206_.
                                    // With m_20186_ 64 and m_20206_ 2, the arrow starts at 65.4.
                                    _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                    // The direction comes from the CalculateViewVector procedures,
                                    // each given 0 and the entity's angles. 2 and 0 are the last
                                    // two arguments of m_6686_.
                                    _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_())),
                                            CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 2, 0);
                                    projectileLevel.m_7967_(_entityToSpawn);
                                }
                            }
                            // The bow end resets actCount to 0 and sets no DLY. The next ranged
                            // start needs ten more idle calls, while a melee start would not wait.
                            entity.getPersistentData().m_128347_("bow", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("actCount", 0);
                        }
                    }
                    // Crossbow: it faces the live target each call like the bow, but with a longer
                    // load of 61 calls.
                    if (entity.getPersistentData().m_128459_("crossbow") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                            entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
                                    new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
                                            ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.725),
                                            (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
                        }
                        // On the start call the main hand becomes frame 2 and the loading_middle
                        // sound plays at volume 1.
                        if (entity.getPersistentData().m_128459_("crossbow") == 1) {
                            if (entity instanceof LivingEntity _entity) {
                                ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_CROSSBOW_FRAME_2.get()).m_41777_();
                                _setstack.m_41764_(1);
                                _entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
                                if (_entity instanceof Player _player)
                                    _player.m_150109_().m_6596_();
                            }
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_middle")), SoundSource.HOSTILE, 1, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_middle")), SoundSource.HOSTILE, 1, 1, false);
                                }
                            }
                        }
                        // Frame 3 comes at 11, ten calls after frame 2.
                        if (entity.getPersistentData().m_128459_("crossbow") == 11) {
                            if (entity instanceof LivingEntity _entity) {
                                ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_CROSSBOW_FRAME_3.get()).m_41777_();
                                _setstack.m_41764_(1);
                                _entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
                                if (_entity instanceof Player _player)
                                    _player.m_150109_().m_6596_();
                            }
                        }
                        // Frame 4 comes at 21, followed by a twenty-call hold before frame 5.
                        if (entity.getPersistentData().m_128459_("crossbow") == 21) {
                            if (entity instanceof LivingEntity _entity) {
                                ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_CROSSBOW_FRAME_4.get()).m_41777_();
                                _setstack.m_41764_(1);
                                _entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
                                if (_entity instanceof Player _player)
                                    _player.m_150109_().m_6596_();
                            }
                        }
                        // Frame 5 and the loading_end sound come at 41. The shot waits another
                        // twenty calls.
                        if (entity.getPersistentData().m_128459_("crossbow") == 41) {
                            if (entity instanceof LivingEntity _entity) {
                                ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_CROSSBOW_FRAME_5.get()).m_41777_();
                                _setstack.m_41764_(1);
                                _entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
                                if (_entity instanceof Player _player)
                                    _player.m_150109_().m_6596_();
                            }
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_end")), SoundSource.HOSTILE, 1, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_end")), SoundSource.HOSTILE, 1, 1, false);
                                }
                            }
                        }
                        // At 61 the main hand returns to FRAME_1, the shoot sound plays and, with
                        // a live target, an Arrow is spawned with 3.5 and 0 against the bow's 2.5.
                        if (entity.getPersistentData().m_128459_("crossbow") >= 61) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            if (entity instanceof LivingEntity _entity) {
                                ItemStack _setstack = new ItemStack(BetterDungeonsModItems.BETTER_DUNGEONS_CROSSBOW_FRAME_1.get()).m_41777_();
                                _setstack.m_41764_(1);
                                _entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
                                if (_entity instanceof Player _player)
                                    _player.m_150109_().m_6596_();
                            }
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.shoot")), SoundSource.HOSTILE, 2, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.shoot")), SoundSource.HOSTILE, 2, 1, false);
                                }
                            }
                            if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                                if (world instanceof ServerLevel projectileLevel) {
                                    Projectile _entityToSpawn = new Object() {
                                        public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                            AbstractArrow entityToSpawn = new Arrow(EntityType.f_20548_, level);
                                            entityToSpawn.m_5602_(shooter);
                                            entityToSpawn.m_36781_(damage);
                                            entityToSpawn.m_36735_(knockback);
                                            return entityToSpawn;
                                        }
                                    }.getArrow(projectileLevel, entity, 3.5f, 0);
                                    _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                    _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_())),
                                            CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 2, 0);
                                    projectileLevel.m_7967_(_entityToSpawn);
                                }
                            }
                            // Like the bow end, this resets actCount to 0 and sets no DLY.
                            entity.getPersistentData().m_128347_("crossbow", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("actCount", 0);
                        }
                    }
                    // Pistol: the main hand is left unchanged. The block only faces the target,
                    // fires once at 14 and ends at 26.
                    if (entity.getPersistentData().m_128459_("pistol") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                            entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
                                    new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
                                            ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.725),
                                            (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
                        }
                        // The shot comes thirteen calls after the start. The sound passes volume 3
                        // and pitch 3.
                        if (entity.getPersistentData().m_128459_("pistol") == 14) {
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.iron_golem.hurt")), SoundSource.HOSTILE, 3, 3);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.iron_golem.hurt")), SoundSource.HOSTILE, 3, 3, false);
                                }
                            }
                            if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                                distanceTo = entity.m_20270_(target);
                                target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
                                if (world instanceof ServerLevel projectileLevel) {
                                    Projectile _entityToSpawn = new Object() {
                                        public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                            // The pistol spawns a BulletEntityEntity, passes true
                                            // to m_20225_ and gives 2 and 0 to getArrow.
                                            AbstractArrow entityToSpawn = new BulletEntityEntity((EntityType<? extends BulletEntityEntity>) BetterDungeonsModEntities.BULLET_ENTITY.get(), level);
                                            entityToSpawn.m_5602_(shooter);
                                            entityToSpawn.m_36781_(damage);
                                            entityToSpawn.m_36735_(knockback);
                                            entityToSpawn.m_20225_(true);
                                            return entityToSpawn;
                                        }
                                    }.getArrow(projectileLevel, entity, 2, 0);
                                    _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                    // The bullet is launched with 3 in the m_6686_ speed place,
                                    // above the bow's and crossbow's 2.
                                    _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_())),
                                            CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 3, 0);
                                    projectileLevel.m_7967_(_entityToSpawn);
                                }
                            }
                        }
                        // The pistol end at 26 resets actCount to 0. Twelve calls pass between the
                        // shot and this end.
                        if (entity.getPersistentData().m_128459_("pistol") >= 26) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("pistol", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("actCount", 0);
                        }
                    }
                    // Rifle: it faces the target and fires once at 19, with a longer end than the
                    // pistol.
                    if (entity.getPersistentData().m_128459_("rifle") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                            entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
                                    new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
                                            ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.725),
                                            (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
                        }
                        if (entity.getPersistentData().m_128459_("rifle") == 19) {
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.HOSTILE, 3, 3);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.HOSTILE, 3, 3, false);
                                }
                            }
                            if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                                distanceTo = entity.m_20270_(target);
                                target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
                                if (world instanceof ServerLevel projectileLevel) {
                                    Projectile _entityToSpawn = new Object() {
                                        public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                            AbstractArrow entityToSpawn = new BulletEntityEntity((EntityType<? extends BulletEntityEntity>) BetterDungeonsModEntities.BULLET_ENTITY.get(), level);
                                            entityToSpawn.m_5602_(shooter);
                                            entityToSpawn.m_36781_(damage);
                                            entityToSpawn.m_36735_(knockback);
                                            entityToSpawn.m_20225_(true);
                                            return entityToSpawn;
                                        }
                                    }.getArrow(projectileLevel, entity, 3.5f, 2);
                                    _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                    _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_())),
                                            CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 3, 0);
                                    projectileLevel.m_7967_(_entityToSpawn);
                                }
                            }
                        }
                        // The end at 41 comes 22 calls after the shot.
                        if (entity.getPersistentData().m_128459_("rifle") >= 41) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("rifle", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            // actCount set to -10 means the next rifle start, which needs 20,
                            // takes 30 idle calls. A pistol end, by contrast, leaves a 10-call
                            // wait from 0.
                            entity.getPersistentData().m_128347_("actCount", -10);
                        }
                    }
                    // Trident: faces the target each call, throws once at 13 and ends at 26.
                    if (entity.getPersistentData().m_128459_("trident") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                            entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
                                    new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
                                            ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.725),
                                            (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
                        }
                        // The throw comes twelve calls after the start, with the trident.throw
                        // sound at volume 1 and pitch 1.
                        if (entity.getPersistentData().m_128459_("trident") == 13) {
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.throw")), SoundSource.HOSTILE, 1, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.throw")), SoundSource.HOSTILE, 1, 1,
                                            false);
                                }
                            }
                            if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                                distanceTo = entity.m_20270_(target);
                                target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
                                if (world instanceof ServerLevel projectileLevel) {
                                    Projectile _entityToSpawn = new Object() {
                                        public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                            AbstractArrow entityToSpawn = new BDTridentEntity((EntityType<? extends BDTridentEntity>) BetterDungeonsModEntities.BD_TRIDENT.get(), level);
                                            entityToSpawn.m_5602_(shooter);
                                            entityToSpawn.m_36781_(damage);
                                            entityToSpawn.m_36735_(knockback);
                                            entityToSpawn.m_20225_(true);
                                            return entityToSpawn;
                                        }
                                    }.getArrow(projectileLevel, entity, 0, 0);
                                    _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                    _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_())),
                                            CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 2, 0);
                                    projectileLevel.m_7967_(_entityToSpawn);
                                }
                            }
                        }
                        // The trident end resets actCount to 0 and sets DLY to 10. It is one of
                        // only two ranged ends here that also delay the next melee start.
                        if (entity.getPersistentData().m_128459_("trident") >= 26) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("trident", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("actCount", 0);
                            entity.getPersistentData().m_128347_("DLY", 10);
                        }
                    }
                    // Throw: the off-hand (m_21206_) item decides what is thrown, and each throw
                    // is launched at speed argument 0.8.
                    if (entity.getPersistentData().m_128459_("throw") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                            entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
                                    new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
                                            ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.725),
                                            (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
                        }
                        // The release comes at 9, eight calls after the start. The throw sound
                        // plays before the item test, so it is heard even when the off-hand item
                        // matches no branch.
                        if (entity.getPersistentData().m_128459_("throw") == 9) {
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.splash_potion.throw")), SoundSource.HOSTILE, 1, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.splash_potion.throw")), SoundSource.HOSTILE, 1, 1,
                                            false);
                                }
                            }
                            if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                                distanceTo = entity.m_20270_(target);
                                target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
                                // The item is matched against GRANADE and five flasks in turn, and
                                // the first equal item is thrown. An off-hand item that is
                                // throwable but matches none of the six spawns nothing, and the
                                // action still ends at 16.
                                if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.GRANADE.get()) {
                                    if (world instanceof ServerLevel projectileLevel) {
                                        Projectile _entityToSpawn = new Object() {
                                            public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                                AbstractArrow entityToSpawn = new ThrowedGranadeEntity((EntityType<? extends ThrowedGranadeEntity>) BetterDungeonsModEntities.THROWED_GRANADE.get(), level);
                                                entityToSpawn.m_5602_(shooter);
                                                entityToSpawn.m_36781_(damage);
                                                entityToSpawn.m_36735_(knockback);
                                                entityToSpawn.m_20225_(true);
                                                return entityToSpawn;
                                            }
                                        }.getArrow(projectileLevel, entity, 0, 0);
                                        _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                        // The pitch argument is m_146909_ minus distanceTo. With
                                        // m_146909_ 0 and a target 12 away, the Y procedure
                                        // receives -12, so the value passed grows with the range
                                        // to the target.
                                        _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_() - distanceTo)),
                                                CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 0.8f, 0);
                                        projectileLevel.m_7967_(_entityToSpawn);
                                    }
                                } else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.POISON_FLASK.get()) {
                                    if (world instanceof ServerLevel projectileLevel) {
                                        Projectile _entityToSpawn = new Object() {
                                            public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                                AbstractArrow entityToSpawn = new ThrowedPoisonFlaskEntity((EntityType<? extends ThrowedPoisonFlaskEntity>) BetterDungeonsModEntities.THROWED_POISON_FLASK.get(), level);
                                                entityToSpawn.m_5602_(shooter);
                                                entityToSpawn.m_36781_(damage);
                                                entityToSpawn.m_36735_(knockback);
                                                entityToSpawn.m_20225_(true);
                                                return entityToSpawn;
                                            }
                                        }.getArrow(projectileLevel, entity, 0, 0);
                                        _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                        _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_() - distanceTo)),
                                                CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 0.8f, 0);
                                        projectileLevel.m_7967_(_entityToSpawn);
                                    }
                                } else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.ATTACK_FLASK.get()) {
                                    if (world instanceof ServerLevel projectileLevel) {
                                        Projectile _entityToSpawn = new Object() {
                                            public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                                AbstractArrow entityToSpawn = new ThrowedAttackFlaskEntity((EntityType<? extends ThrowedAttackFlaskEntity>) BetterDungeonsModEntities.THROWED_ATTACK_FLASK.get(), level);
                                                entityToSpawn.m_5602_(shooter);
                                                entityToSpawn.m_36781_(damage);
                                                entityToSpawn.m_36735_(knockback);
                                                entityToSpawn.m_20225_(true);
                                                return entityToSpawn;
                                            }
                                        }.getArrow(projectileLevel, entity, 0, 0);
                                        _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                        _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_() - distanceTo)),
                                                CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 0.8f, 0);
                                        projectileLevel.m_7967_(_entityToSpawn);
                                    }
                                } else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.SLOWNESS_FLASK.get()) {
                                    if (world instanceof ServerLevel projectileLevel) {
                                        Projectile _entityToSpawn = new Object() {
                                            public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                                AbstractArrow entityToSpawn = new ThrowedSlownessFlaskEntity((EntityType<? extends ThrowedSlownessFlaskEntity>) BetterDungeonsModEntities.THROWED_SLOWNESS_FLASK.get(), level);
                                                entityToSpawn.m_5602_(shooter);
                                                entityToSpawn.m_36781_(damage);
                                                entityToSpawn.m_36735_(knockback);
                                                entityToSpawn.m_20225_(true);
                                                return entityToSpawn;
                                            }
                                        }.getArrow(projectileLevel, entity, 0, 0);
                                        _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                        _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_() - distanceTo)),
                                                CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 0.8f, 0);
                                        projectileLevel.m_7967_(_entityToSpawn);
                                    }
                                } else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.WEAKNESS_FLASK.get()) {
                                    if (world instanceof ServerLevel projectileLevel) {
                                        Projectile _entityToSpawn = new Object() {
                                            public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                                AbstractArrow entityToSpawn = new ThrowedWeaknessFlaskEntity((EntityType<? extends ThrowedWeaknessFlaskEntity>) BetterDungeonsModEntities.THROWED_WEAKNESS_FLASK.get(),
                                                        level);
                                                entityToSpawn.m_5602_(shooter);
                                                entityToSpawn.m_36781_(damage);
                                                entityToSpawn.m_36735_(knockback);
                                                entityToSpawn.m_20225_(true);
                                                return entityToSpawn;
                                            }
                                        }.getArrow(projectileLevel, entity, 0, 0);
                                        _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                        _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_() - distanceTo)),
                                                CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 0.8f, 0);
                                        projectileLevel.m_7967_(_entityToSpawn);
                                    }
                                } else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.WITHER_FLASK.get()) {
                                    if (world instanceof ServerLevel projectileLevel) {
                                        Projectile _entityToSpawn = new Object() {
                                            public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                                AbstractArrow entityToSpawn = new ThrowedWitherFlaskEntity((EntityType<? extends ThrowedWitherFlaskEntity>) BetterDungeonsModEntities.THROWED_WITHER_FLASK.get(), level);
                                                entityToSpawn.m_5602_(shooter);
                                                entityToSpawn.m_36781_(damage);
                                                entityToSpawn.m_36735_(knockback);
                                                entityToSpawn.m_20225_(true);
                                                return entityToSpawn;
                                            }
                                        }.getArrow(projectileLevel, entity, 0, 0);
                                        _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                        _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_() - distanceTo)),
                                                CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 0.8f, 0);
                                        projectileLevel.m_7967_(_entityToSpawn);
                                    }
                                }
                            }
                        }
                        // The throw end resets actCount to 0 and sets DLY 10, like the trident
                        // end, so the next throw again needs 40 idle calls.
                        if (entity.getPersistentData().m_128459_("throw") >= 16) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("throw", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("actCount", 0);
                            entity.getPersistentData().m_128347_("DLY", 10);
                        }
                    }
                    // Magic: it faces the target each call, plays a preparation sound at 1 and
                    // casts at 31 from the main-hand staff.
                    if (entity.getPersistentData().m_128459_("magic") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                            entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
                                    new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
                                            ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.725),
                                            (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
                        }
                        // The preparation sound plays on the start call itself, because the
                        // counter is already 1 there.
                        if (entity.getPersistentData().m_128459_("magic") == 1) {
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.prepare_attack")), SoundSource.HOSTILE, 2, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.prepare_attack")), SoundSource.HOSTILE, 2, 1, false);
                                }
                            }
                        }
                        // At 31 the reset runs before the cast. The cast still happens on this
                        // call because the staff and target tests below read no counter or flag.
                        if (entity.getPersistentData().m_128459_("magic") >= 31) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("magic", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("actCount", 0);
                            if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) instanceof LivingEntity && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) {
                                // The main-hand item is compared with five staffs in order, and
                                // each has its own sound and projectile. A magic-tagged stack that
                                // matches none spends the 31 calls and casts nothing.
                                if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.VAMPIRIC_STAFF.get()) {
                                    if (world instanceof Level _level) {
                                        if (!_level.m_5776_()) {
                                            _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.HOSTILE, 2, 1);
                                        } else {
                                            _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.HOSTILE, 2, 1, false);
                                        }
                                    }
                                    if (world instanceof ServerLevel projectileLevel) {
                                        Projectile _entityToSpawn = new Object() {
                                            public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                                AbstractArrow entityToSpawn = new VampiricMagicProjectileEntity(
                                                        (EntityType<? extends VampiricMagicProjectileEntity>) BetterDungeonsModEntities.VAMPIRIC_MAGIC_PROJECTILE.get(), level);
                                                entityToSpawn.m_5602_(shooter);
                                                entityToSpawn.m_36781_(damage);
                                                entityToSpawn.m_36735_(knockback);
                                                entityToSpawn.m_20225_(true);
                                                return entityToSpawn;
                                            }
                                        }.getArrow(projectileLevel, entity, 0, 0);
                                        // The vampiric and flame projectiles use speed argument
                                        // 1.1 and the plain m_146909_ pitch.
                                        _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                        _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_())),
                                                CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 1.1f, 0);
                                        projectileLevel.m_7967_(_entityToSpawn);
                                    }
                                } else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.FLAME_STAFF.get()) {
                                    if (world instanceof Level _level) {
                                        if (!_level.m_5776_()) {
                                            _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.firecharge.use")), SoundSource.HOSTILE, 2, 1);
                                        } else {
                                            _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.firecharge.use")), SoundSource.HOSTILE, 2, 1, false);
                                        }
                                    }
                                    if (world instanceof ServerLevel projectileLevel) {
                                        Projectile _entityToSpawn = new Object() {
                                            public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                                AbstractArrow entityToSpawn = new FlameMagicProjectileEntity(
                                                        (EntityType<? extends FlameMagicProjectileEntity>) BetterDungeonsModEntities.FLAME_MAGIC_PROJECTILE.get(), level);
                                                entityToSpawn.m_5602_(shooter);
                                                entityToSpawn.m_36781_(damage);
                                                entityToSpawn.m_36735_(knockback);
                                                entityToSpawn.m_20225_(true);
                                                return entityToSpawn;
                                            }
                                        }.getArrow(projectileLevel, entity, 0, 0);
                                        _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                        _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_())),
                                                CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 1.1f, 0);
                                        projectileLevel.m_7967_(_entityToSpawn);
                                    }
                                } else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.TOXIC_STAFF.get()) {
                                    if (world instanceof Level _level) {
                                        if (!_level.m_5776_()) {
                                            _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.llama.spit")), SoundSource.HOSTILE, 2, 1);
                                        } else {
                                            _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.llama.spit")), SoundSource.HOSTILE, 2, 1, false);
                                        }
                                    }
                                    // Only the toxic cast recomputes distanceTo here, from the
                                    // target read at the top of this call. It then lowers the
                                    // pitch argument by that distance, as the throw block does,
                                    // and uses speed 0.8.
                                    distanceTo = entity.m_20270_(target);
                                    target = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
                                    if (world instanceof ServerLevel projectileLevel) {
                                        Projectile _entityToSpawn = new Object() {
                                            public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                                AbstractArrow entityToSpawn = new ToxicMagicProjectileEntity(
                                                        (EntityType<? extends ToxicMagicProjectileEntity>) BetterDungeonsModEntities.TOXIC_MAGIC_PROJECTILE.get(), level);
                                                entityToSpawn.m_5602_(shooter);
                                                entityToSpawn.m_36781_(damage);
                                                entityToSpawn.m_36735_(knockback);
                                                entityToSpawn.m_20225_(true);
                                                return entityToSpawn;
                                            }
                                        }.getArrow(projectileLevel, entity, 0, 0);
                                        _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                        _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_() - distanceTo)),
                                                CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 0.8f, 0);
                                        projectileLevel.m_7967_(_entityToSpawn);
                                    }
                                } else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.THUNDER_STAFF.get()) {
                                    if (world instanceof Level _level) {
                                        if (!_level.m_5776_()) {
                                            _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_dungeons:electricshockshort")), SoundSource.HOSTILE, 2, 1);
                                        } else {
                                            _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_dungeons:electricshockshort")), SoundSource.HOSTILE, 2, 1, false);
                                        }
                                    }
                                    if (world instanceof ServerLevel projectileLevel) {
                                        Projectile _entityToSpawn = new Object() {
                                            public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                                AbstractArrow entityToSpawn = new ThunderMagicThrowedEntity(
                                                        (EntityType<? extends ThunderMagicThrowedEntity>) BetterDungeonsModEntities.THUNDER_MAGIC_THROWED.get(), level);
                                                entityToSpawn.m_5602_(shooter);
                                                entityToSpawn.m_36781_(damage);
                                                entityToSpawn.m_36735_(knockback);
                                                entityToSpawn.m_20225_(true);
                                                return entityToSpawn;
                                            }
                                        }.getArrow(projectileLevel, entity, 0, 0);
                                        _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                        // The thunder projectile uses speed argument 2 against 1.1
                                        // for the vampiric, flame and wind casts.
                                        _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_())),
                                                CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 2, 0);
                                        projectileLevel.m_7967_(_entityToSpawn);
                                    }
                                } else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == BetterDungeonsModItems.WIND_STAFF.get()) {
                                    if (world instanceof Level _level) {
                                        if (!_level.m_5776_()) {
                                            _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.HOSTILE, 2, 1);
                                        } else {
                                            _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.HOSTILE, 2, 1, false);
                                        }
                                    }
                                    if (world instanceof ServerLevel projectileLevel) {
                                        Projectile _entityToSpawn = new Object() {
                                            public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                                                AbstractArrow entityToSpawn = new ThrowedWindChargeEntity(
                                                        (EntityType<? extends ThrowedWindChargeEntity>) BetterDungeonsModEntities.THROWED_WIND_CHARGE.get(), level);
                                                entityToSpawn.m_5602_(shooter);
                                                entityToSpawn.m_36781_(damage);
                                                entityToSpawn.m_36735_(knockback);
                                                entityToSpawn.m_20225_(true);
                                                return entityToSpawn;
                                            }
                                        }.getArrow(projectileLevel, entity, 0, 0);
                                        _entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.7, entity.m_20189_());
                                        // The wind charge uses the same 1.1 speed and plain pitch
                                        // as the vampiric cast.
                                        _entityToSpawn.m_6686_(CalculateViewVectorXProcedure.execute(0, (entity.m_146908_())), CalculateViewVectorYProcedure.execute(0, (entity.m_146909_())),
                                                CalculateViewVectorZProcedure.execute(0, (entity.m_146908_())), 1.1f, 0);
                                        projectileLevel.m_7967_(_entityToSpawn);
                                    }
                                }
                            }
                        }
                    }
                    // Shield: no start for it appears in this method. When its counter is positive
                    // it applies STOPPED, and at 11 it strikes a small box and ends on the same
                    // call.
                    if (entity.getPersistentData().m_128459_("shield") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        // The strike and the end both test the value 11, so the strike runs first
                        // and the end immediately after it on that call.
                        if (entity.getPersistentData().m_128459_("shield") == 11) {
                            theta = (entity.m_146908_()) * Math.PI / 180.0;
                            theta += Math.PI / 2;
                            cosYaw = Math.cos((entity.m_146908_()) * Math.PI / 180.0);
                            sinYaw = Math.sin((entity.m_146908_()) * Math.PI / 180.0);
                            vecX = Math.cos(theta);
                            vecZ = Math.sin(theta);
                            {
                                // The centre is the entity's own point raised by 1 and is not
                                // shifted along the facing, so theta, vecX and vecZ computed just
                                // above do not move it. The 0.75 growth makes a box 1.5 wide
                                // around the entity.
                                Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_());
                                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.75), e -> true).stream()
                                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                                for (Entity entityiterator : _entfound) {
                                    if (!(entityiterator instanceof LivingEntity) || entity == entityiterator) {
                                        continue;
                                    }
                                    // The team rules are the same as in the melee blocks: an empty
                                    // attacker team hits all, an untagged victim is hit once, and
                                    // a same-team victim is spared.
                                    if (entity.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity1135 && _livingEntity1135.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity1135.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        continue;
                                    }
                                    if (entityiterator.getPersistentData().m_128461_("betterDungeonsTeam").isEmpty()) {
                                        if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamPiglin")
                                                && (!(entityiterator instanceof PiglinBrute) || !(entityiterator instanceof Piglin))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity1142 && _livingEntity1142.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity1142.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamIllager")
                                                && (!(entityiterator instanceof LivingEntity _livEnt1146) || (_livEnt1146.m_6336_() != MobType.f_21643_ || !(entityiterator instanceof Ravager) || !(entityiterator instanceof Vex)))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity1149 && _livingEntity1149.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity1149.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        } else if (entity.getPersistentData().m_128461_("betterDungeonsTeam").equals("teamZPiglin") && !(entityiterator instanceof ZombifiedPiglin)) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity1154 && _livingEntity1154.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity1154.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                            continue;
                                        }
                                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                (float) ((entity instanceof LivingEntity _livingEntity1157 && _livingEntity1157.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity1157.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                    } else {
                                        if (!(entity.getPersistentData().m_128461_("betterDungeonsTeam")).equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
                                            entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity),
                                                    (float) ((entity instanceof LivingEntity _livingEntity1162 && _livingEntity1162.m_21204_().m_22171_(Attributes.f_22281_) ? _livingEntity1162.m_21051_(Attributes.f_22281_).m_22135_() : 0) * 1));
                                        }
                                    }
                                }
                            }
                        }
                        // Beyond the usual reset, the shield end also zeroes actCount and
                        // healCount. The next ranged, throw and heal starts then wait their full
                        // counts again.
                        if (entity.getPersistentData().m_128459_("shield") >= 11) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("shield", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("DLY", 10);
                            entity.getPersistentData().m_128347_("actCount", 0);
                            entity.getPersistentData().m_128347_("healCount", 0);
                        }
                    }
                    // Potion: it drinks at 11 and ends at 21, and faces nothing while doing so.
                    if (entity.getPersistentData().m_128459_("potion") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        // The drink sound is entity.wandering_trader.drink_potion at volume 1 and
                        // pitch 1.
                        if (entity.getPersistentData().m_128459_("potion") == 11) {
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wandering_trader.drink_potion")), SoundSource.HOSTILE, 1, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wandering_trader.drink_potion")), SoundSource.HOSTILE, 1, 1, false);
                                }
                            }
                            // The raise runs only while m_21223_ is still above 0, so an entity
                            // that reached 0 during the ten calls since the start gets nothing.
                            if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0) {
                                // m_21153_ receives m_21223_ plus 0.4 of m_21233_. With m_21223_ 3
                                // and m_21233_ 20 it receives 3 + 8 = 11.
                                if (entity instanceof LivingEntity _entity)
                                    _entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
                                            + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.4));
                            }
                        }
                        // The potion end sets DLY 10 and zeroes actCount and healCount, the same
                        // resets as the shield end.
                        if (entity.getPersistentData().m_128459_("potion") >= 21) {
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("potion", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            entity.getPersistentData().m_128347_("DLY", 10);
                            entity.getPersistentData().m_128347_("actCount", 0);
                            entity.getPersistentData().m_128347_("healCount", 0);
                        }
                    }
                    // Heal: the entity stands under STOPPED for 30 calls, then heals same-team
                    // entities near the x and z arguments on the call where the counter reaches
                    // 31.
                    if (entity.getPersistentData().m_128459_("heal") > 0) {
                        if (entity instanceof LivingEntity _entity)
                            if (!_entity.m_9236_().m_5776_())
                                _entity.m_7292_(new MobEffectInstance(BetterDungeonsModMobEffects.STOPPED.get(), 1, 0, false, false));
                        if (entity.getPersistentData().m_128459_("heal") >= 31) {
                            {
                                // The centre uses the x and z arguments with the entity's own
                                // m_20186_. Growth 5 gives a box 10 wide on each axis, smaller
                                // than the box the start check used.
                                Vec3 _center = new Vec3(x, entity.m_20186_(), z);
                                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream()
                                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                                for (Entity entityiterator : _entfound) {
                                    // A match needs a different entity with a non-empty team
                                    // string equal to this entity's. An entry with no team string
                                    // is skipped even if it is close, and a matching entity that
                                    // is not a LivingEntity passes this test but gets nothing
                                    // below.
                                    if (entity != entityiterator && !(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam")).isEmpty()
                                            && (entity.getPersistentData().m_128461_("betterDungeonsTeam")).equals(entityiterator.getPersistentData().m_128461_("betterDungeonsTeam"))) {
                                        // Each ally's m_21153_ receives its m_21223_ plus 4. An
                                        // ally at 10 receives 14.
                                        if (entityiterator instanceof LivingEntity _entity)
                                            _entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 4));
                                        if (entityiterator instanceof LivingEntity _entity) {
                                            // MobEffects.f_19605_ goes to m_7292_ for 100 at
                                            // amplifier 1, with the last argument true, where
                                            // STOPPED and BLOCKED pass false.
                                            if (!_entity.m_9236_().m_5776_())
                                                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1, false, true));
                                        }
                                    }
                                }
                            }
                            // The 60 particles of ParticleTypes.f_123750_ are sent around the same
                            // x and z centre, with spread 1.25 on each axis and speed 0. Only a
                            // ServerLevel sends them.
                            if (world instanceof ServerLevel _level)
                                _level.m_8767_(ParticleTypes.f_123750_, x, entity.m_20186_(), z, 60, 1.25, 1.25, 1.25, 0);
                            if (entity instanceof SkeletonGruntEntity) {
                                ((SkeletonGruntEntity) entity).setAnimation("empty");
                            }
                            entity.getPersistentData().m_128347_("heal", 0);
                            entity.getPersistentData().m_128379_("ATKstart", false);
                            // The heal end sets potionUsable to true, which also blocks the potion
                            // start at the top, and zeroes actCount but not healCount. healCount
                            // was already zeroed when this heal started.
                            entity.getPersistentData().m_128379_("potionUsable", true);
                            entity.getPersistentData().m_128347_("DLY", 10);
                            entity.getPersistentData().m_128347_("actCount", 0);
                            // The cast_spell sound plays again here at the end, matching the one
                            // played on the start call.
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.HOSTILE, 2, 1);
                                } else {
                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.cast_spell")), SoundSource.HOSTILE, 2, 1, false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Updates a shared SessionState in place through one long chain of bitwise logic. permute copies
 * many int fields into locals, combines them with AND, OR, XOR and NOT only, and writes results
 * back into many of the same fields. Reads and writes are interleaved, so statement order matters:
 * a field read before it is overwritten gives the pre-call value to this call, and its new value
 * is seen only on the next call. There are no shifts or arithmetic, so nothing overflows and each
 * of the 32 bit positions is computed independently of the others.
 */
package app.ads;

/**
 * The object holds nothing but the SessionState reference, so repeated calls keep advancing the
 * same state; several fields are XORed with their own previous value and so depend on every
 * earlier call.
 */
public final class KeccakPermutation implements Permutation {

  /**
   * The reference is final but the object it points to is mutated by every permute call, and any
   * other holder of that SessionState sees the changes.
   */
  public final SessionState state;

  /**
   * The marker argument is not stored or used. A null state is accepted here and fails only with a
   * NullPointerException at the first field read in permute.
   */
  public KeccakPermutation(SessionState state, EmptyPlaceholder2 marker) {
    this.state = state;
  }

  // Mixes the session state words in place; the byte arrays are not read.
  @Override
  public final void permute(byte[] inputData, byte[] outputBlock) {
    // All reads and writes go through this alias, so each store lands in the shared object at
    // once, not at the end of the method.
    SessionState st = state;
    int t0 = st.s0;
    // s2 is read here and immediately replaced by s0 ^ s1 ^ s2. Nothing later reads st.s2, and t1
    // carries the new value forward.
    int t1 = st.s1 ^ t0 ^ st.s2;
    st.s2 = t1;
    int t2 = st.s3;
    int t3 = t1 & t2;
    int t4 = ~t2;
    // t5 keeps the bits of t1 that are clear in t2. For example, t1 = 1100b and t2 = 1010b give t4
    // = ...0101b and t5 = 0100b.
    int t5 = t1 & t4;
    int t6 = st.s4;
    int s5 = st.s5;
    int t7 = t6 & s5;
    int t8 = st.s6;
    int t9 = st.s7;
    int t10 = st.s8;
    int s9 = st.s9;
    int s10 = st.s10;
    // Java binds & before ^ before |, so this is t0 ^ ((((t9 ^ (t7 & t8)) & ~t10) ^ s9) | s10) ^
    // old s11. The old s11 is folded into its own replacement.
    int t11 = t0 ^ ((t9 ^ t7 & t8) & ~t10 ^ s9 | s10) ^ st.s11;
    st.s11 = t11;
    int s12 = st.s12;
    int t12 = t11 & s12;
    int t13 = t11 ^ s12;
    int t14 = st.s13;
    int t15 = t14 | t13;
    int t16 = s12 | t11;
    int t17 = ~s12 & t11;
    int t18 = s12 | t17;
    int t19 = ~t11 & s12;
    int t20 = t14 | t19;
    int t21 = ~t19 & s12;
    int t22 = t14 | t21;
    int t23 = st.s14;
    int t24 = st.s15;
    int s16 = st.s16;
    int t25 = st.s17;
    int t26 = ~t25 & t7 ^ st.s18;
    // The assignment stores into s19 and also keeps the value in t27. The right side reads s19
    // before the store, so the field accumulates in the same way as s11.
    int t27 = st.s19 = ~t26 & t8 ^ st.s20 ^ st.s21 ^ st.s22 ^ st.s19;
    int t28 = s16 ^ (t23 ^ t7 ^ t24) ^ (st.s23 ^ t26 | s10) ^ st.s24;
    st.s24 = t28;
    int s25 = st.s25;
    int t29 = s25 & t28;
    int t30 = ~t28;
    int s26 = st.s26;
    int s27 = st.s27;
    int t31 = st.s28;
    int t32 = st.s29;
    int t33 = s25 & t30;
    int s30 = st.s30;
    // (a | b) ^ b equals a & ~b. With t32 = 0110b and s30 = 0011b, the OR is 0111b and the XOR
    // gives 0100b, which are the bits of t32 not set in s30.
    int t34 = (t32 | s30) ^ s30;
    int s31 = st.s31;
    int t35 = st.s32;
    int s33 = st.s33;
    int t36 = t31 ^ (s26 ^ s27) ^ (t35 ^ (s31 ^ t34)) & ~s33 ^ st.s34;
    int t37 = st.s35;
    int t38 = st.s36;
    int t39 = t36 & t37 ^ t38;
    int t40 = st.s37;
    int t41 = t36 & t40;
    int t42 = st.s38;
    int t43 = ~t42;
    int s39 = st.s39;
    int t44 = st.s40;
    int t45 = t36 & s39;
    int t46 = st.s41;
    int s42 = st.s42;
    int t47 = s42 ^ t36 & s42 ^ t42 ^ (t44 | s39 ^ (t40 ^ t41) & t43);
    int t48 = ~s39 & t36;
    int t49 = st.s43;
    int s44 = st.s44;
    int t50 = ~t40 & t36 ^ t46;
    int s45 = st.s45;
    int s46 = st.s46;
    int t51 = st.s47;
    int t52 = ~t51;
    int t53 = ((t49 ^ t41) & t43 ^ (t46 ^ t45) ^ st.s48) & t52 ^ (s44 ^ (t49 ^ t48 ^ t42)) ^ st.s49;
    st.s49 = t53;
    int s50 = st.s50;
    int t54 = ~t53;
    int t55 = st.s51;
    int t56 = t55 & t54;
    int t57 = s50 & t56;
    int s52 = st.s52;
    int t58 = s52 & t54;
    int t59 = (s45 ^ ~t49 & t36) & t42 ^ t37 ^ s46 | t51;
    int t60 = ~t55;
    int t61 = t53 & t60;
    // s53 accumulates t61, the bits of t53 that are absent from t55.
    int t62 = st.s53 = t61 ^ st.s53;
    int t63 = t55 ^ s50 & t61;
    int s54 = st.s54;
    int t64 = t53 & s54;
    int t65 = t53 ^ t55;
    int t66 = t65 ^ s50;
    int t67 = s50 & t65;
    int t68 = t53 ^ t67;
    int t69 = t65 ^ t57;
    int t70 = t65 ^ t67;
    int t71 = s50 & t53;
    int t72 = t56 ^ t71;
    int t73 = t65 ^ t71;
    int t74 = t55 | t53;
    int t75 = t74 ^ t57;
    // s55, and s56 below, are only written in this method and never read, so their earlier values
    // cannot affect any result here.
    int t76 = st.s55 = ~(t74 & t60) & s50 ^ t65;
    int t77 = t74 ^ ~t65 & s50;
    int t78 = t53 & t55;
    int t79 = t53 & s52;
    int t80 = ~t78;
    int t81 = t78 ^ s50 & t80;
    int t82 = t55 & t80;
    int t83 = t82 ^ s50 & t54;
    int t84 = t78 & s50;
    int t85 = st.s56 = t53 ^ t84;
    int t86 = t46 ^ t36;
    int t87 = t86 | t42;
    // The trailing ^ st.s57 applies to the whole two-line value, because ^ binds looser than the &
    // that precedes it.
    int t88 = ((s39 ^ ~s42 & t36 ^ t87 | t44) ^ (s39 ^ ~t38 & t36 ^ (s42 ^ t48) & t43)) & t52
        ^ ((t86 & t43 ^ t50 | t44) ^ (t39 ^ t87)) ^ st.s57;
    st.s57 = t88;
    int t89 = t88 & t4;
    int t90 = st.s58 ^ (t50 ^ t48 & t43) ^ t59 ^ st.s59;
    st.s59 = t90;
    int t91 = t18 ^ (t90 | t11);
    int t92 = ~t14;
    int t93 = t88 | t1;
    int t94 = ~t90;
    int t95 = t17 & t94;
    int t96 = t90 ^ (t12 ^ t95) & t92;
    int t97 = t90 | t16;
    int t98 = s12 & t94;
    int t99 = s12 ^ t98 ^ t15;
    int t100 = t13 ^ t98;
    int t101 = t100 ^ t22;
    int t102 = t100 ^ t14 & (t21 ^ t97);
    int t103 = t90 | t21;
    int t104 = t90 | t17;
    int t105 = t13 ^ t104;
    int t106 = (t11 ^ t95) & t14;
    int t107 = t11 ^ t103;
    int t108 = t107 ^ ~t91 & t14;
    int t109 = t90 ^ t107 & t92;
    int t110 = t11 ^ t104;
    int t111 = t13 ^ t103 ^ (t14 | t110);
    int t112 = t17 ^ t97;
    int t113 = t112 ^ (t16 ^ (t90 | t13)) & t92;
    int t114 = t112 ^ t14 & t110;
    int t115 = t95 ^ (t12 ^ t18 & t94) & t92;
    int t116 = t95 ^ t20;
    int t117 = t19 ^ (t18 ^ t13 & t94) & t92;
    int t118 = t47 ^ (t51 | t45 & t43 ^ st.s60) ^ st.s61;
    st.s61 = t118;
    int s62 = st.s62;
    int t119 = s62 & t118;
    int t120 = t118 & t30;
    int t121 = s25 & t120;
    int t122 = t120 ^ t29;
    int s63 = st.s63;
    int t123 = s63 & t122;
    int t124 = t19 & t94 ^ t91 & t92;
    // ~b & a ^ b equals a | b, because the two XOR operands share no set bits. With s63 = 0101b
    // and t122 = 0011b, this gives 0100b ^ 0011b = 0111b.
    int t125 = ~t122 & s63 ^ t122;
    int t126 = ~t118;
    int t127 = s62 & t126;
    int t128 = st.s64;
    int t129 = t127 & t128;
    int t130 = t118 | t28;
    int t131 = t130 ^ t33;
    int t132 = s63 & t131;
    int t133 = ~s63;
    int t134 = ~t131 & s63 ^ t122;
    int t135 = ~t130;
    int t136 = (t130 ^ s25) & t133;
    int t137 = t130 & t30;
    int t138 = t28 ^ s25 & t135 ^ t123;
    int t139 = t137 ^ s25;
    int t140 = s25 & t130 ^ s63 & t135;
    int t141 = t139 & s63;
    int t142 = t137 ^ t121;
    int t143 = st.s65 ^ t142;
    int t144 = t131 & t133 ^ t142;
    int t145 = t118 ^ t28;
    int t146 = ~(t118 ^ t127) & t128;
    int t147 = s25 & ~t145;
    int t148 = t145 ^ t33 ^ s63;
    int t149 = t145 ^ t29 ^ t123;
    int t150 = t145 ^ t147 ^ ~t139 & s63;
    int t151 = t28 & t126;
    int t152 = t151 ^ t147 ^ (t147 ^ t130) & s63;
    int t153 = t151 ^ t121;
    int t154 = t141 ^ t153;
    int t155 = t153 ^ t132;
    int t156 = s25 & (t28 & t118) ^ ~(s25 & t126) & s63;
    // s66 is copied now because it is overwritten with t171 further down, and t159 must use the
    // value from before the call.
    int s66 = st.s66;
    int t157 = t128 & t126;
    int t158 = st.s67;
    int t159 = st.s68 ^ t34 & s66;
    int t160 = t153 ^ t136;
    int t161 = ~(~t34 & s66) & t158 ^ t159 ^ st.s69 ^ st.s70;
    st.s70 = t161;
    int t162 = st.s71;
    int t163 = ~t161;
    int t164 = st.s72;
    int t165 = st.s73;
    int t166 = ~(t162 & t163 ^ t164) & t165;
    int s74 = st.s74;
    int s75 = st.s75;
    int t167 = (s75 ^ s74 & t163) & t165;
    int s76 = st.s76;
    int t168 = s76 & t161;
    int t169 = ~t6;
    int t170 = s76 & (t8 & t161);
    int t171 = st.s66 = t170 & t169;
    int s77 = st.s77;
    int s78 = st.s78;
    int t172 = st.s79;
    int t173 = st.s80 ^ (t172 | t161);
    int s81 = st.s81;
    int t174 = (s77 | t161) ^ s78 ^ ~(st.s82 ^ s81 & t163) & t165;
    int t175 = t8 & t163;
    int t176 = s76 & t175;
    int t177 = (t175 ^ t170) & t169;
    int t178 = (t175 | t161) & s76;
    int t179 = t161 ^ t178 ^ t168 & t169;
    int t180 = ~t8 & t161;
    int t181 = st.s83;
    int t182 = t181 & (t161 ^ t6 & (t180 ^ t176));
    int t183 = ~t180;
    int t184 = s76 & t183;
    int t185 = t183 & t161;
    int t186 = ~t185 & s76;
    int t187 = t180 ^ t184;
    int t188 = (~t187 & t6 ^ t187) & t181;
    int t189 = st.s84;
    int t190 = st.s85;
    int t191 = t8 | t161;
    int t192 = ~t191 & s76 ^ t8;
    // s29 was already read into t32 at the start, so this store only affects the next call.
    st.s29 = t192;
    int t193 = ~(~(t189 ^ t180) & t181 ^ (t187 ^ t180 & t169)) & t190;
    int t194 = t185 ^ t168;
    int t195 = ~(t8 ^ t192 & t169) & t181;
    int t196 = st.s86;
    int t197 = st.s87 ^ t196 & t163;
    int t198 = t8 ^ t161;
    int t199 = st.s88 = t194 ^ t6 ^ ~(~t198 & s76 & t6 ^ t161) & t181;
    int t200 = ~((t192 ^ t198 & t169) & t181 ^ t171) & t190;
    // The nested assignments set s90 first and then s89 from it. The final XOR with t182 reaches
    // only the local t201, not either field.
    int t201 = (st.s89 = (st.s90 = t198 ^ t186) ^ (t194 | t6)) ^ t182;
    // While the right side is evaluated, s68 is assigned t198 ^ t184 first, and then s77 receives
    // the whole masked value. The old s33, held in the local, is XORed in only for t202, which is
    // then stored back into s33.
    int t202 = (st.s77 = t199 ^ (~((t191 | t6) ^ (t8 ^ t168)) & t181 ^ (st.s68 = t198 ^ t184)) & t190) ^ s33;
    st.s33 = t202;
    int t203 = st.s91;
    int t204 = (t62 ^ (t202 | t63)) & t203;
    int t205 = st.s92 = t69 ^ (t202 | t84);
    int t206 = ~t202;
    int t207 = t76 ^ t73 & t206 ^ ~(t85 ^ (t202 | t66)) & t203;
    // s93 is read here, before it is replaced with t220 & t221 ^ t225 a few steps later.
    int t208 = t53 | s52 ^ st.s93 & t206;
    int t209 = t202 | s52;
    int t210 = t53 & (s54 ^ t209);
    int t211 = t203 & (t81 ^ (t202 | t83));
    int t212 = t83 ^ (t202 | t82) ^ ~(t62 ^ (t202 | t74)) & t203;
    int t213 = st.s94 & t206;
    int t214 = t66 ^ (t202 | t70);
    int t215 = s54 ^ (st.s95 | t202);
    st.s95 = t215;
    int t216 = st.s96;
    int t217 = st.s97 ^ (t202 | t216);
    int t218 = t75 ^ ~(t75 ^ t202) & t203;
    int t219 = s12 ^ t209;
    st.s21 = t219;
    int t220 = t208 ^ t219 ^ t27 & ~(t217 ^ t58);
    int t221 = st.s98;
    int t222 = ~(t71 & t202) & t203 ^ t205;
    int t223 = s52 ^ t213 ^ (t53 | t216 ^ t213) ^ t27 & ~(t215 ^ t79);
    int t224 = s52 ^ t209;
    int t225 = t27 & (s12 ^ t219 & t54) ^ (st.s52 = t215 ^ (t224 | t53));
    // s93 gets its new value, and s99 accumulates it, so both s99 and t226 equal the new s93 ^ old
    // s99.
    int t226 = st.s99 = (st.s93 = t220 & t221 ^ t225) ^ st.s99;
    int t227 = st.s10 = t225 ^ (t220 | t221) ^ s10;
    int t228 = t217 ^ t64 ^ t27 & ~(t224 ^ t210);
    // s100 is XORed with its old value and is not read again in this method.
    st.s100 = (t221 | t223) ^ t228 ^ st.s100;
    int t229 = st.s18 = t228 ^ t223 & t221 ^ s76;
    int t230 = t73 ^ t202 & t80 ^ t204;
    int t231 = ~(t77 ^ t72 & t206) & t203;
    int t232 = t198 ^ t178 ^ t177 ^ t195 ^ t200 ^ st.s101;
    st.s101 = t232;
    int t233 = st.s102;
    int t234 = st.s103;
    int t235 = ~t234;
    int t236 = s50 ^ (t202 | t73) ^ t211;
    int t237 = st.s104;
    int t238 = t214 ^ ~(t68 & t206) & t203;
    int t239 = ~t232;
    int t240 = t237 & t239;
    int t241 = t11 & (t232 ^ t240);
    int t242 = t14 ^ t232;
    int t243 = t237 & t232;
    int t244 = t11 & t239;
    int t245 = t14 | t232;
    int t246 = t11 & ((t233 ^ t232) & t235 ^ t245);
    int t247 = t245 & t235;
    int t248 = t237 & t245;
    int t249 = t245 ^ t237 ^ (t234 | t232 ^ t248);
    int t250 = ~t245 & t237 & t235;
    int t251 = t245 & t239;
    int t252 = t251 ^ t240;
    int s105 = st.s105;
    int t253 = t232 & t14;
    int s106 = st.s106;
    int t254 = t253 ^ t248;
    st.s94 = t254;
    int t255 = t253 ^ st.s107;
    int t256 = t255 & t235;
    // The chained assignments run inside out: s14 gets t253 ^ t243, s108 extends that, and s47
    // gets the full expression. The full expression includes t51, the copy of s47 taken before
    // this store.
    int t257 = st.s47 = (st.s108 = (st.s14 = t253 ^ t243) ^ (t234 | t252)) ^ t244
        ^ s25 & ~(~(~t242 & t237 ^ t245) & t234 ^ t11 & (t254 ^ t256)) ^ t51;
    int t258 = t253 ^ t237;
    int t259 = s25 & ~(t253 ^ t256 ^ t11 & (t253 ^ t237 & t253 ^ t258 & t235)) ^ (t249 ^ t11 & ~(t258 ^ t256)) ^ t8;
    st.s6 = t259;
    // s109 accumulates the new bits into its old value in the same way as s100.
    st.s109 = s25 & ~(t251 ^ (t253 ^ s106) & t235 ^ t11 & ~(t234 | t255)) ^ (t258 ^ t247 ^ t246) ^ st.s109;
    int t260 = t237 & (t232 & t92);
    int t261 = st.s110 = s25 & (t14 ^ t260 ^ t250 ^ t11 & (t252 ^ s105)) ^ (t242 ^ t260 ^ (t254 | t234) ^ t241) ^ st.s110;
    int t262 = t198 ^ s76 ^ t6 ^ t188 ^ t193 ^ st.s111;
    st.s111 = t262;
    int t263 = ~t262;
    int t264 = s50 ^ st.s112 & t263;
    int s113 = st.s113;
    int t265 = st.s114;
    int t266 = st.s115;
    int t267 = t197 ^ t165 & ~(st.s116 & t163);
    int t268 = st.s117;
    int t269 = t165 & ~(s74 ^ t161 & ~t268);
    int s118 = st.s118;
    int t270 = st.s119;
    int t271 = t161 & ~s113;
    int t272 = st.s120;
    int t273 = (t173 ^ t165 & ~(t265 ^ (t161 | s113))) & ~t266 ^ ((t161 | t270) ^ t272 ^ st.s121) ^ st.s122;
    st.s122 = t273;
    int t274 = ~t273;
    int t275 = t102 ^ (t273 | t117) ^ (t221 | t124 ^ t101 & t274) ^ t42;
    st.s38 = t275;
    int t276 = st.s123 = t275 | t257;
    int t277 = ~t257;
    // These five stores split t275 and t257 into bit classes. s0 and s26 both hold bits only in
    // t275, s58 holds bits in both, and s46 and s84 hold bits only in t257.
    st.s0 = t276 & t277;
    st.s26 = t275 & t277;
    st.s46 = ~(st.s58 = t275 & t257) & t257;
    st.s84 = ~t275 & t257;
    int t278 = st.s121 = t275 ^ t257;
    // The compound assignment makes s124 its old value XOR the right side, and t279 receives that
    // result.
    int t279 = st.s124 ^= t108 ^ t113 & t274 ^ (t221 | t105 ^ (t273 | t105));
    int t280 = ~t221 & (t115 ^ (t273 | t116)) ^ (t114 ^ (t273 | t106)) ^ t190;
    st.s125 = t280;
    int t281 = t280 & t229;
    int t282 = ~(t229 ^ t280) & t259;
    int t283 = t111 ^ t96 & t274 ^ (t109 ^ t99 & t274 | t221) ^ st.s126;
    st.s126 = t283;
    // s9 keeps the bits of t283 not set in t257. s127 then XORs in t257, which by the a & ~b ^ b
    // rule gives t283 | t257.
    st.s127 = (st.s9 = t283 & t277) ^ t257;
    st.s128 = t257 & t283;
    int t284 = (t161 | st.s129) ^ t268 ^ t167 ^ (s118 & t163 ^ t166 | t266) ^ st.s130;
    st.s130 = t284;
    int t285 = ~t284;
    int t286 = t1 & t285;
    int t287 = t88 | t286;
    int t288 = t1 & t284;
    int t289 = t88 & (t284 ^ t5);
    int t290 = t284 ^ t203 ^ t262;
    int t291 = s50 ^ t284;
    int t292 = t291 ^ t203;
    int t293 = t203 & t285;
    int t294 = t284 ^ t293;
    int t295 = t262 & t284;
    int t296 = t2 | t284;
    int t297 = t1 & ~t296;
    int t298 = s50 & t285;
    int t299 = t203 & t298;
    int t300 = t262 | t299;
    int t301 = t203 & ~t298;
    int t302 = t1 | t262 & (t298 ^ t299);
    int t303 = t298 | t284;
    int t304 = t262 & (t303 ^ t203);
    int t305 = t303 ^ t203 & ~t291;
    int t306 = t296 ^ t288;
    int t307 = t2 ^ t284;
    int t308 = t284 ^ t1 & t307;
    int t309 = t88 & ~t308;
    int t310 = t88 | t308;
    int t311 = ~t88;
    int t312 = t1 & ~t307 & t311;
    st.s42 = t284 ^ t1 & (t2 & t284) ^ t312;
    int t313 = t2 & t285;
    int t314 = t284 | t313;
    int t315 = t314 ^ t5;
    int t316 = t1 & ~t313;
    int t317 = t313 ^ t3;
    st.s67 = t307 ^ t316 ^ t317 & t311;
    int t318 = (t313 ^ t297) & t311;
    int t319 = t306 ^ t318;
    int t320 = t315 ^ (t296 ^ t316 | t88);
    int t321 = t284 & t4;
    int t322 = t317 ^ t88;
    int t323 = ~t321 & t284;
    int t324 = t323 ^ t3;
    int t325 = t324 ^ t93;
    int t326 = t324 ^ t287;
    int t327 = t310 ^ t323;
    int t328 = t323 ^ t288;
    st.s97 = t309 ^ t328;
    st.s72 = t328 | t88;
    int t329 = t1 & t314 ^ t321 ^ t312;
    int t330 = t297 ^ t311 & (t1 & t321);
    int t331 = t321 ^ t316;
    int t332 = t331 ^ t318;
    st.s131 = t331 ^ t289;
    st.s79 = t315 ^ ~(t284 ^ t286) & t88;
    int t333 = s50 & t284;
    int t334 = ~t1;
    int t335 = (t305 ^ (st.s132 ^ t333) & t263) & t334;
    int t336 = t284 | s50;
    int s133 = st.s133;
    int t337 = t284 & ~s50;
    int t338 = t203 & ~t337;
    int t339 = t336 ^ t338;
    int t340 = ~s133 & (t203 & t333 ^ (t336 | t1)) ^ (t292 ^ t338 & t263 ^ (t294 ^ t262 & ~t338) & t334) ^ st.s134;
    st.s134 = t340;
    int t341 = t203 & t337;
    int t342 = s50 ^ t341;
    int t343 = (t264 ^ (t341 | t1) | s133) ^ (t290 ^ (t262 & ~t342 ^ s50 | t1)) ^ t6;
    st.s135 = t343;
    st.s119 = t227 | t283
        & ~(st.s136 = t339 ^ t304 ^ t302 ^ (t334 & (t342 ^ t295) ^ (t294 ^ (t336 ^ t293 | t262)) | s133) ^ st.s136);
    int t344 = s50 ^ t293 ^ t300 ^ t335 ^ (t339 ^ (t333 ^ t301) & t334 | s133) ^ st.s137;
    st.s137 = t344;
    int t345 = t261 | t344;
    int t346 = t267 ^ (t266 | t161 & ~t272 ^ t269) ^ st.s138;
    st.s138 = t346;
    int t347 = st.s17 = t148 ^ t346 & t125 ^ (t234 | t156 ^ ~t149 & t346) ^ t25;
    int t348 = t154 ^ ~t142 & t346 ^ (t150 ^ ~t150 & t346) & t235 ^ t44;
    st.s40 = t348;
    st.s139 = t348 & t277;
    st.s39 = t278 ^ t348;
    int t349 = t346 & t146;
    st.s75 = t134 ^ ~t155 & t346 ^ (t234 | t144 ^ t346 & t152) ^ s75;
    int t350 = t160 ^ ~t140 & t346 ^ (t138 ^ t346 & t143) & t235 ^ st.s140;
    st.s140 = t350;
    st.s65 = t340 ^ t350;
    int t351 = t279 | t350;
    st.s23 = t351;
    st.s141 = ~t279 & t350;
    st.s142 = t226 & (st.s16 = t340 & t350);
    // s23, s143 and s147 all receive the same value, t351.
    st.s143 = t351;
    // s145 gets the bits of t350 not set in t340. s144 gets the bits set in both, because ~(~t340
    // & t350) & t350 reduces to t340 & t350.
    st.s144 = ~(st.s145 = ~t340 & t350) & t350;
    st.s146 = t226 & t350;
    st.s147 = t351;
    st.s28 = t340 | t350;
    // s22 keeps the bits of t340 not set in t350, so s148 equals t340 | t350, the same value as
    // s28.
    st.s148 = (st.s22 = t340 & ~t350) | t350;
    int t352 = t174 ^ (t266 | t271 ^ t161 & ~st.s149 & t165) ^ s30;
    st.s30 = t352;
    int t353 = t222 ^ ~t231 & t352 ^ t161;
    st.s150 = t353;
    int t354 = t353 | t229;
    int t355 = t280 & ~t354;
    int t356 = ~t259;
    int t357 = ~t229;
    int t358 = t354 & t357;
    int t359 = t280 & ~t358;
    int t360 = t280 & t353;
    int t361 = ~t353;
    int t362 = t280 & t361;
    int t363 = t353 & t229;
    int t364 = ~t363 & t229;
    // The fields from here down to s74 are all built from t353, t229, t280, t259 and t343. Most of
    // them are masked by t343 at the outermost level.
    st.s151 = t280 ^ (t259 | t364 ^ t355) ^ ~(t354 ^ t360 ^ ~t364 & t259) & t343;
    int t365 = t363 ^ t280;
    st.s113 = ~(t362 ^ (t354 ^ t280) & t259) & t343 ^ (t280 ^ ~(t280 & t354) & t259);
    int t366 = t360 & t259;
    st.s129 = (t365 & t259 ^ t229) & t343 ^ t366;
    int t367 = t353 & t357;
    st.s76 = t363 ^ t359 ^ t282 ^ (~(t229 ^ t362) & t259 ^ t367) & t343;
    int t368 = t280 & t367 ^ t363;
    st.s152 = t365 ^ t354 & t356 ^ ~(t259 | t368) & t343;
    int t369 = t353 ^ t229;
    st.s86 = ~t366 & t343 ^ (t369 ^ t281 ^ ~(t280 & t363) & t259);
    st.s120 = t280 & t369 ^ t363 ^ (t359 ^ t353) & t259 ^ t343;
    st.s74 = t229 & t361 ^ t280 & ~t369 ^ ~(t358 ^ t355) & t259 ^ ~(t353 & t259 ^ t368) & t343;
    int t370 = t230 ^ t212 & t352 ^ st.s153;
    st.s153 = t370;
    int t371 = ~t261;
    int t372 = t370 & t371;
    st.s35 = t261 | t370;
    int t373 = t370 ^ t344;
    int t374 = t261 | t373;
    st.s154 = t373 ^ t374;
    st.s112 = t373 ^ t261;
    st.s155 = t373 ^ t372;
    int t375 = t344 & ~t370;
    // (a & b) ^ a is a & ~b. Since t371 = ~t261, this leaves s27 = t375 & t261.
    st.s27 = t375 & t371 ^ t375;
    int t376 = ~t344;
    int t377 = t370 & t376;
    st.s81 = t377 & t371;
    int t378 = t370 & t344;
    st.s116 = t378;
    int t379 = ~t378 & t344;
    int t380 = t261 | t379;
    st.s87 = t378 ^ t380;
    st.s117 = t379 ^ t380;
    st.s156 = t380 ^ t370;
    st.s157 = t378 ^ t261;
    st.s158 = t378 & t371;
    int t381 = t370 | t344;
    int t382 = t371 & t381;
    st.s45 = t379 ^ t382;
    st.s114 = (t261 | t381) ^ t381;
    st.s43 = t382 ^ t378;
    st.s159 = t381 ^ t345;
    int t383 = t261 | t381 & t376;
    st.s78 = t344 ^ t383;
    st.s106 = t383 ^ t377;
    st.s132 = t381 ^ t374;
    st.s160 = t381 ^ t372;
    st.s1 = t375 ^ t372;
    st.s34 = t238 ^ t352 & t218 ^ t36;
    int t384 = t207 ^ t352 & ~t236 ^ s5;
    st.s5 = t384;
    // s48 holds the bits of t384 not set in t259. s31 removes those bits from t384, so s31 and s20
    // both equal t384 & t259.
    st.s31 = ~(st.s48 = t384 & t356) & t384;
    st.s20 = t384 & t259;
    // s15 gets the bits of t259 not set in t384, so s149 equals t259 | t384, the same value stored
    // in s107.
    st.s149 = (st.s15 = ~t384 & t259) | t384;
    st.s107 = t259 | t384;
    st.s44 = t347 & t384;
    int t385 = t201 ^ t190 & (t179 ^ t181 & ~(t176 ^ t161 & t169)) ^ st.s161;
    st.s161 = t385;
    st.s102 = t322 ^ (t385 | t319);
    st.s162 = t326 ^ (t385 | t330);
    int t386 = ~t385;
    int t387 = st.s163;
    // s164 accumulates into its old value. s163 is read here but never written in this method.
    st.s164 = (t325 ^ t329 & t386) & t387 ^ (t332 ^ (t385 | t320)) ^ st.s164;
    int t388 = t385 & t126;
    int t389 = s62 & (t118 | t388) ^ t385;
    st.s105 = t389;
    st.s7 = t346 & (t389 ^ t129);
    st.s71 = (st.s118 = s62 & t388) ^ t388;
    st.s165 = ~(t89 ^ t327 & t386) & t387;
    // t390 and t392 feed the remaining stores, which mix t385, t118, s62, t128 and t346.
    int t390 = t385 | t118;
    int t391 = s62 & ~t390;
    st.s166 = t391;
    st.s167 = t387 & ~(t391 ^ t157 ^ t349);
    st.s60 = t128 & ~(t390 ^ t119);
    st.s41 = t128 & ~(t390 ^ s62);
    int t392 = t118 & t386;
    st.s168 = (st.s169 = t118 & ~t392) ^ t119;
    st.s4 = s62 & t392;
    int t393 = t392 ^ s62;
    int t394 = ~t128 & t393;
    st.s82 = t346 & ~t394;
    st.s32 = t393 ^ ~t388 & t128;
    st.s170 = t346 & (t391 ^ t394);
    st.s85 = s62 & t385 ^ t385;
    // s69 is set to t385 ^ t118 inside the expression before s80 uses it. s69 was already read
    // earlier for t161, so its new value takes effect only on the next call.
    st.s80 = ((st.s69 = t385 ^ t118) ^ s62) & t128 ^ t389;
  }
}

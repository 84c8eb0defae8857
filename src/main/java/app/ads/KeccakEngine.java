/*
 * Advances the int fields of a SessionState in place through one fixed sequence of AND, OR, XOR
 * and NOT operations. The engine keeps the state object it was built with, and each permute call
 * reads its fields, combines them in locals and writes many results back into the same object.
 * Reads and writes interleave, so statement order decides the result: a field read into a local
 * keeps its value from before the call, while a field read after being assigned sees the new
 * value. Several fields written here, such as lane0, lane3, lane70 and lane71, are read near the
 * top, so the next call starts from this call's output.
 */
package app.ads;

/**
 * Holds no state of its own beyond the SessionState reference. Two engines built on one
 * SessionState mutate the same fields and see each other's updates.
 */
public final class KeccakEngine implements Permutation {
  /**
   * The reference cannot be reassigned, but the state object stays mutable and public, so other
   * code can change its fields between permute calls. permute reads and writes it without locking,
   * so two threads calling it on one SessionState could interleave their writes.
   */
  public final SessionState st;

  /**
   * Stores st as given with no null check; a null state fails with NullPointerException on the
   * first field read in permute.
   */
  public KeccakEngine(SessionState st, KeccakParams p) {
    this.st = st;
  }

  // One bitwise mixing round over the state words; the byte array arguments are not read.
  @Override
  public final void permute(byte[] seed0, byte[] seed1) {
    // Every read and write in the method goes through this one reference.
    SessionState state = this.st;
    int lane0 = state.lane0;
    int t0 = state.lane1;
    int t1 = state.lane2;
    // Java binds ~ tightest, then &, then ^, then |, so this groups as ((~(lane0 ^ lane1)) &
    // lane2) ^ lane3 ^ lane4. Example: lane0=1, lane1=0, lane2=3, lane3=0, lane4=0 gives 1, then
    // ~1 & 3 = 2, so t2 = 2. The same precedence governs every mixed expression below; added
    // parentheses only keep the result if they follow it.
    int t2 = ~(lane0 ^ t0) & t1 ^ state.lane3 ^ state.lane4;
    // lane4 is replaced by t2, and t2 feeds most later masks, so a change here spreads through the
    // rest of the method.
    state.lane4 = t2;
    int t3 = state.lane5;
    int t4 = t3 | t2;
    int lane6 = state.lane6;
    int t5 = lane6 | t2;
    int t6 = t2 & lane6;
    int t7 = state.lane7;
    int t8 = t7 & t6;
    int t9 = lane6 ^ t2;
    int t10 = ~t9 & t7;
    // A chained assignment both stores lane8 and keeps the same value in t11, which is reused when
    // lane12 and lane108 are built.
    int t11 = state.lane8 = t5 ^ t10;
    int t12 = t7 & t9 ^ t9;
    state.lane9 = t10;
    int t13 = t9 ^ t7;
    int t14 = ~t2;
    int t15 = t7 & t14;
    int t16 = t7 & t2;
    int t17 = t6 ^ t16;
    int t18 = t2 & t3;
    int t19 = lane6 & t14;
    int t20 = ~t19 & t7;
    int t21 = t19 | t2;
    int t22 = t7 & t21;
    int t23 = t5 ^ t16;
    // lane10 is read here before it is overwritten near the end, so t24 uses the value from before
    // this call.
    int t24 = t21 ^ state.lane10;
    int t25 = t9 ^ t22;
    int t26 = state.lane11 = lane6 ^ t16;
    int t27 = ~lane6;
    int t28 = t2 & t27;
    int t29 = t19 ^ t22;
    int t30 = ~t28;
    int t31 = t2 & t30;
    int t32 = t31 ^ t20;
    // lane12 is read before its reassignment further down, and the new lane12 depends on t78,
    // which is built from this old value.
    int t33 = t31 ^ state.lane12;
    int t34 = t30 & t7;
    int t35 = t28 ^ t34;
    int t36 = t28 ^ t15;
    int t37 = state.lane13;
    int t38 = t34 ^ t2;
    // Together with the next line this amounts to lane14 ^= lane13, using lane13 from before it is
    // replaced later in the call.
    int t39 = state.lane14 ^ t37;
    state.lane14 = t39;
    int lane15 = state.lane15;
    int t40 = state.lane16;
    int t41 = t28 ^ t7;
    int lane17 = state.lane17;
    // The right side is evaluated before the store, so the trailing lane18 is the old value; the
    // new lane18 is then XORed with lane20 and the result becomes the new lane20.
    int t42 = (state.lane18 = ~(lane15 & t39 ^ t40) & lane17 ^ state.lane19 ^ state.lane18) ^ state.lane20;
    state.lane20 = t42;
    int t43 = state.lane21;
    int lane22 = state.lane22;
    int t44 = state.lane23;
    // The compound assignment yields the updated lane24, not the old one.
    int t45 = state.lane24 ^= t39;
    // Nested assignments run inside out: lane26 ^= t45 first, then lane21 gets a value built from
    // it, then lane25 becomes the new lane21 XOR the old lane25. t43 was cached before lane21
    // changed.
    int t46 = state.lane25 = (state.lane21 = (~(t39 ^ t43) & lane17 ^ lane22) & ~t44 ^ (state.lane26 ^= t45)) ^ state.lane25;
    int t47 = state.lane27;
    int t48 = state.lane28;
    int t49 = t47 & ~t48;
    int t50 = state.lane29 ^= t49;
    int lane30 = state.lane30;
    int t51 = state.lane31 & ~(t50 ^ lane30) ^ state.lane32 ^ state.lane33;
    int t52 = state.lane34;
    // The local lane30 still holds the pre-call value used on the line above; from here on
    // state.lane30 holds t52 ^ t51.
    int t53 = state.lane30 = t52 ^ t51;
    int t54 = state.lane35 = ~state.lane35 & t51;
    int t55 = state.lane36;
    int t56 = state.lane37;
    int t57 = state.lane38;
    int t58 = state.lane39;
    int lane40 = state.lane40;
    int t59 = state.lane41;
    // lane40 was cached two lines up and that old value is used again when lane37 is rebuilt,
    // after this overwrite.
    int t60 = state.lane40 = state.lane42 ^ t51 & t59;
    int t61 = state.lane43;
    int t62 = state.lane44;
    int lane45 = state.lane45;
    int t63 = t61 & t51 & t57 ^ t54 | t62;
    int t64 = state.lane46;
    int t65 = ~(state.lane47 & t51) & t57;
    int t66 = (~(t52 ^ ~state.lane48 & t51) & t57 ^ (t51 & lane45 ^ t64) | t62)
        ^ (~(t55 & t51 ^ t56) & t57 ^ (~state.lane49 & t51 ^ state.lane50)) ^ state.lane51;
    // A recurring pattern: a new value is XORed with the field's previous content and stored back,
    // so the field accumulates across calls. lane56, lane63, lane97, lane106, lane107, lane113,
    // lane117, lane118 and lane122 to lane124 follow it too.
    state.lane51 = t66;
    // t42 and t66 are combined into masks such as t69 and t72; when lane117 is computed later they
    // are ANDed with t160 to select bits.
    int t67 = ~t42;
    int t68 = t42 | t66;
    int t69 = t68 & t67;
    int t70 = t66 & t42;
    int t71 = ~t66;
    int t72 = t42 & t71;
    int t73 = ~t18 & t66;
    int t74 = state.lane52 = state.lane52 & t51 ^ state.lane53;
    int t75 = state.lane54;
    int t76 = t66 & t67;
    // lane54 is replaced inside this expression after its old value was cached in t75; lane37 is
    // assigned the combined result, and the final XOR with lane56 becomes the new lane56.
    int t77 = (state.lane37 = ((lane40 ^ ~t58 & t51) & t57 ^ t74 | t62) ^ (state.lane54 = t60 ^ (~t75 & t51 ^ state.lane55) & t57))
        ^ state.lane56;
    state.lane56 = t77;
    int t78 = ~t33 & t77;
    int t79 = state.lane57 & t51;
    int t80 = state.lane58;
    int lane59 = state.lane59;
    int t81 = state.lane60;
    int lane61 = state.lane61;
    int t82 = t53 ^ (t79 ^ t80) & t57 ^ (~lane59 & t51 ^ t81 ^ ~(state.lane62 ^ ~lane61 & t51) & t57) & ~t62 ^ state.lane63;
    state.lane63 = t82;
    int t83 = state.lane64;
    int t84 = state.lane65 = t64 ^ state.lane66 & ~t51 ^ t65 ^ t63 ^ state.lane65;
    int lane67 = state.lane67;
    int t85 = state.lane68;
    int t86 = state.lane69;
    int t87 = t82 | t83;
    // t88 is the pivot for the next group: most terms up to t142 are ANDed or ORed with it. It
    // reads lane70 and lane71, which are reassigned later, so the following call sees different
    // inputs.
    int t88 = t86 ^ ~(~t49 & lane67) & t85 ^ state.lane70 ^ state.lane71;
    int t89 = ~state.lane72 & t88;
    int lane73 = state.lane73;
    int t90 = lane73 ^ t89;
    int lane74 = state.lane74;
    int t91 = ~lane74;
    int t92 = lane74 | t90;
    int lane75 = state.lane75;
    int t93 = lane75 ^ t88;
    int t94 = t93 ^ state.lane76;
    int lane77 = state.lane77;
    int t95 = (lane77 ^ t88) & t91;
    // t1 is lane2 as read at the top of the method, before any write.
    int t96 = t88 & t1;
    int t97 = lane73 ^ t96;
    int lane78 = state.lane78;
    int t98 = state.lane79 ^ (lane78 | t88);
    int t99 = state.lane80;
    int t100 = state.lane81;
    int t101 = state.lane82;
    int t102 = (t99 | t88) ^ t100 | t101;
    int t103 = state.lane83;
    int t104 = t103 ^ t88 ^ state.lane84;
    int t105 = ~t1 & t88;
    int t106 = lane75 ^ t105;
    int t107 = state.lane85;
    int t108 = state.lane86;
    // Old lane85 was cached in t107 so it can be used on this line's right side before the store
    // replaces it.
    int t109 = state.lane85 = (t107 | t88) ^ t108;
    int lane87 = state.lane87;
    int t110 = t101 | (lane87 | t88);
    int t111 = t88 & lane73;
    int t112 = t111 & t91;
    int t113 = state.lane88;
    int t114 = t88 & t113;
    int t115 = t113 ^ t114 ^ t93 & t91;
    int t116 = state.lane89;
    int t117 = state.lane90;
    int t118 = state.lane91;
    int t119 = ~t116 & t88 ^ lane73 ^ t90 & t91 | t117;
    int lane92 = state.lane92;
    int t120 = state.lane91 = t118 & t88 ^ lane92;
    int t121 = state.lane93;
    int t122 = state.lane94;
    // Complement of lane82; ANDing a value with t123 keeps only the bits where lane82 is zero, and
    // several later terms rely on that mask.
    int t123 = ~t101;
    int t124 = state.lane95;
    int lane96 = state.lane96;
    int t125 = state.lane97 = ~((~t88 & t121 ^ t122) & t123 ^ t124) & lane96 ^ t104 ^ state.lane97;
    int t126 = ~t113 & t88;
    int t127 = ~t117;
    int t128 = state.lane98;
    int t129 = lane96 & (t88 & lane92 ^ t110);
    int lane99 = state.lane99;
    int t130 = lane99 ^ t105;
    int t131 = lane74 | t130;
    // The right side reads the old lane100 before the assignment stores the new value.
    int t132 = state.lane100 = ((state.lane100 | t88) ^ state.lane101) & t123 ^ t98;
    // lane78 is reassigned inside this expression; its old value was already used through t98.
    int t133 = t115 ^ ((state.lane78 = lane99 ^ t96) ^ t95 | t117) | t128;
    int t134 = state.lane102;
    int lane103 = state.lane103;
    // Old lane80 survives in t99 and was used in t102 before this overwrite.
    int t135 = state.lane80 = t134 & t88 ^ lane103 ^ t102;
    int t136 = lane75 ^ ~lane99 & t88;
    state.lane102 = t136;
    int t137 = state.lane104;
    int t138 = (t136 ^ t112) & t127;
    state.lane105 = (t109 ^ (t101 | lane103 ^ (t103 | t88))) & lane96 ^ t135 ^ state.lane105;
    int t139 = t116 ^ t114;
    int t140 = (~t139 & lane74 ^ t136) & t127 ^ (t130 ^ t114 & t91) | t128;
    int t141 = ((t111 ^ (t139 | lane74) | t117) ^ (t136 ^ t137)) & ~t128;
    int t142 = (t128 | t97 ^ (t106 ^ (lane73 ^ t126) & t91) & t127) ^ (t88 & lane75 ^ lane99 ^ (lane74 | t89) ^ t119) ^ state.lane106;
    state.lane106 = t142;
    int t143 = t142 ^ t83;
    int t144 = ~t142;
    int t145 = t83 & t144;
    int t146 = t145 & lane6;
    int t147 = t142 ^ t83 & t142;
    // lane93 is replaced inside the expression; its old value enters only through t121, cached
    // earlier.
    int t148 = (state.lane93 = t132 ^ ~(t120 ^ (t101 | lane92 ^ ~t121 & t88)) & lane96) ^ state.lane107;
    state.lane107 = t148;
    // This is the new lane12, built from t11, t148, t20 and t78; the old lane12 enters only
    // through t78.
    int t149 = state.lane12 = t11 ^ (t148 | t20) ^ t78;
    int t150 = t46 & ~(t147 ^ t143 & t27);
    int t151 = ~t148;
    int t152 = state.lane108 = t46 & ~(t77 & ~(t11 ^ t17 & t148) ^ (state.lane109 = t10 ^ t32 & t148)) ^ t149 ^ state.lane108;
    int t153 = t36 & t148;
    // lane96 here is the local copy from before the call; the field itself is replaced near the
    // end.
    int t154 = state.lane110 = t46 & ~(t77 & ~(~t41 & t148 ^ state.lane111) ^ (lane6 ^ ~t32 & t148))
        ^ (t77 & (t26 ^ ~t13 & t148) ^ (t13 ^ (t148 | lane6))) ^ lane96;
    state.lane112 = lane6 ^ t148 & t24 ^ t77 & ~(t29 ^ t28 & t148) ^ t46 & ~(t12 ^ t8 & t148 ^ t77 & (t35 ^ t153)) ^ state.lane112;
    // t62 is the pre-call lane44, so the new lane44 ends by XORing in the old one.
    int t155 = state.lane44 = t13 ^ t148 & ~t23 ^ t77 & (t24 ^ t15 & t151)
        ^ t46 & (t24 ^ t38 & t151 ^ t77 & ~(t25 ^ t153)) ^ t62;
    int t156 = (lane87 ^ ~t108 & t88) & t123;
    int t157 = state.lane28 = t141 ^ (lane77 ^ t105 ^ t131 ^ t138) ^ t48;
    int t158 = t93 ^ (lane99 ^ t126) & lane74 ^ (t130 ^ (t113 ^ t88 & lane77 | lane74)) & t127 ^ t140 ^ state.lane113;
    state.lane113 = t158;
    // lane89 was cached in t116 earlier, so this overwrite affects only later calls.
    state.lane89 = state.lane114 | t158;
    int t159 = state.lane115;
    state.lane77 = ~t158 & t159;
    int t160 = t94 ^ (t117 | state.lane116 ^ t89 ^ t92) ^ t133 ^ state.lane117;
    state.lane117 = t160;
    int t161 = t160 & t71;
    int t162 = t160 & t66;
    int t163 = t42 ^ t162;
    int t164 = t160 & t70;
    int t165 = ~t160;
    int t166 = t2 & t165;
    int t167 = ~t3;
    int t168 = t160 & t167;
    int t169 = t160 & t72;
    int t170 = t70 ^ t169;
    int t171 = t69 ^ t160;
    int t172 = t160 | t2;
    int t173 = t172 & t14;
    int t174 = t3 | t172;
    int t175 = t172 & t167;
    int t176 = t160 & t2;
    int t177 = ~t176;
    int t178 = t2 & t177;
    int t179 = t178 & t167;
    int t180 = t3 | t178;
    int t181 = t160 ^ t2;
    int t182 = t66 ^ ~t70 & t160;
    int t183 = t70 ^ t162;
    int t184 = t156 ^ (t124 ^ t126) ^ t129 ^ state.lane118;
    state.lane118 = t184;
    int t185 = t184 & t71;
    int t186 = t160 & t14 & t167;
    int t187 = ~t184;
    int t188 = state.lane119;
    int t189 = ~t188;
    int lane120 = state.lane120;
    // lane48 was read when t66 was built; this new value is seen only by the next call.
    state.lane48 = t84 & t187;
    state.lane121 = ~((t70 ^ t160 & t76) & t187 ^ t162 ^ (t183 ^ t76 & t187) & t189) & lane120
        ^ (t185 ^ t163 ^ (t188 | t70 ^ t161 ^ (t68 ^ t160 & t67 | t184))) ^ state.lane121;
    int t190 = t184 & t161;
    int t191 = t187 & t182 ^ t163 ^ (t184 | t171) & t189
        ^ ~(t42 ^ ~t69 & t160 ^ t170 & t187 ^ (t72 ^ t183 & t187) & t189) & lane120 ^ state.lane122;
    state.lane122 = t191;
    int t192 = ~(~t171 & t184 ^ t163 ^ (t68 ^ t162 ^ (t68 | t184)) & t189) & lane120
        ^ (~t164 & t184 ^ t182 ^ (t42 ^ t164 & t187) & t189) ^ state.lane123;
    state.lane123 = t192;
    int t193 = t68 ^ t160 ^ (t66 ^ t169) & t187 ^ (t170 ^ t190 | t188) ^ ~(t76 ^ t185 ^ t190 & t189) & lane120 ^ state.lane124;
    state.lane124 = t193;
    // With t154=0b1100 and t193=0b1010: lane45 = 0b1110, lane47 = 0b0110, t196 = 0b0100, t199 =
    // 0b0010. lane125 = ~t199 & t193 reduces to t193 & t154 for any inputs, here 0b1000.
    int t194 = state.lane45 = t154 | t193;
    int t195 = state.lane47 = t154 ^ t193;
    int t196 = t154 & ~t193;
    int t197 = t196 | t193;
    int t198 = ~t154;
    int t199 = t193 & t198;
    state.lane36 = t199;
    state.lane125 = ~t199 & t193;
    int t200 = t85 & ~(t49 ^ state.lane126 ^ state.lane127) ^ state.lane128 ^ state.lane129 ^ state.lane130;
    int lane131 = state.lane131;
    int t201 = ~lane131;
    int t202 = t200 & t123 & t201;
    int t203 = t101 | t200;
    int lane132 = state.lane132;
    int t204 = t193 & t154;
    int lane133 = state.lane133;
    int t205 = lane131 | t203 & t123;
    int lane134 = state.lane134;
    int t206 = state.lane135;
    int t207 = lane134 ^ (t101 ^ lane96 & ~(t203 ^ t202)) | t206;
    int t208 = t101 & ~t200;
    int t209 = ~t206;
    // The right side uses the cached old lane132 before the field is replaced.
    state.lane132 = (lane96 & (state.lane136 ^ t208) ^ (t203 ^ (lane131 | t203) ^ lane132 | lane133)) & t209;
    int t210 = t208 & t201;
    state.lane137 = t203 ^ t210 ^ state.lane137 | lane133;
    int t211 = t200 ^ t101;
    int t212 = t203 ^ (lane131 | t211);
    // lane70 fed t88 earlier in this call; the value written here is what the next call reads.
    state.lane70 = ~t212 & lane96;
    int t213 = t211 ^ t202 | lane96;
    int t214 = t200 & t101;
    int t215 = state.lane138;
    int t216 = lane131 | t214;
    int t217 = t214 ^ t216 ^ state.lane139 | lane133;
    int t218 = t101 & ~t214;
    int t219 = t211 ^ t216 ^ t214 & lane96 ^ (~lane96 & t210 | lane133);
    int t220 = lane131 | t218;
    int t221 = t218 ^ t205;
    int t222 = t207 ^ (state.lane140 ^ t221 ^ (t215 ^ t214 | lane133)) ^ state.lane141;
    state.lane141 = t222;
    int t223 = t173 ^ t222;
    int t224 = t66 & ~(t223 & t3 ^ t223);
    int t225 = t222 & t177;
    int t226 = t172 ^ t225;
    int t227 = (t203 ^ t220 ^ ~t220 & lane96 ^ (lane133 | t203 ^ t214 & t201)) & t209;
    int t228 = ~t172 & t222;
    int t229 = t222 & t160;
    int t230 = t7 & (t229 ^ (t3 | t172 ^ t222 & t181) ^ t66 & ~(t166 ^ t228 ^ (t3 | t223)));
    int t231 = t178 ^ t222 & t172;
    // lane3 was consumed in the first mixing step, so this result shapes t2 on the next call.
    state.lane3 = t231 ^ t4 ^ t73 ^ t7 & ~(t173 ^ t228 ^ t66 & (t2 ^ t229 ^ t179)) ^ lane131;
    int t232 = t66 & ~((t160 ^ t229) & t3) ^ (t176 ^ ~t181 & t222 ^ t175) ^ t7 & ~(t66 & (t172 ^ t228 ^ t174)) ^ t44;
    state.lane23 = t232;
    int t233 = ~t191;
    int t234 = t232 & t233;
    int t235 = t191 | t232;
    int t236 = t173 ^ t222 & t165;
    int t237 = t236 ^ t3 ^ t66 & (t231 ^ t180) ^ t7 & (t166 ^ t225 ^ t186 ^ t66 & ~(t226 ^ t168)) ^ t59;
    state.lane41 = t237;
    int t238 = t232 ^ t235;
    // With t237=0b1100 and t192=0b1010: lane142 = 0b1000, lane99 = 0b0110, lane143 = 0b0010,
    // lane144 = 0b1000 (equal to t192 & t237 by identity), lane145 = 0b0100, lane72 = 0b1110.
    int t239 = t192 | t237;
    state.lane142 = t237 & t192;
    int t240 = state.lane99 = t237 ^ t192;
    int t241 = ~t237 & t192;
    state.lane143 = t241;
    int t242 = ~t241;
    int t243 = t192 & t242;
    state.lane144 = t243;
    int t244 = ~t192;
    int t245 = t237 & t244;
    state.lane145 = t245;
    state.lane72 = t192 | t245;
    state.lane74 = t226 ^ (t3 | t236) ^ t224 ^ t230 ^ lane74;
    // The trailing t85 is the pre-call lane68, so the new lane68 accumulates the old one.
    int t246 = t219 ^ (t206 | (lane96 | t214) ^ t217) ^ t85;
    state.lane68 = t246;
    int t247 = ~t83 & t246;
    state.lane139 = t247;
    int lane146 = state.lane146;
    int t248 = ~lane146;
    int t249 = t247 & t248 ^ t246;
    state.lane136 = t249;
    int t250 = state.lane147;
    int t251 = ((t221 | lane96) ^ t212) & ~lane133;
    int t252 = ~t82;
    int t253 = t247 & t252;
    int t254 = ~state.lane148 & t246 ^ state.lane149;
    int t255 = state.lane150 | t246;
    int t256 = ~t246;
    int t257 = t83 & t256;
    int t258 = t257 & t248;
    int t259 = t255 & ~t157 ^ t254;
    int t260 = state.lane151;
    int t261 = state.lane152;
    int t262 = t254 & t157 ^ ((t260 | t246) ^ t261);
    int t263 = t83 | t246;
    int t264 = lane146 | t263;
    int t265 = t263 & t248;
    int t266 = t250 | t83 ^ t265 ^ t253;
    int t267 = t263 & t256;
    int t268 = state.lane57 = t247 ^ (lane146 | t267);
    int t269 = t82 | t265;
    int t270 = ~(state.lane153 & t246) & t157;
    int t271 = t83 & t246;
    int t272 = t271 & t248;
    int t273 = t246 ^ t272;
    int t274 = t82 | t273;
    int t275 = t250 | t246 ^ t273 & t82;
    int t276 = ~t271 & t246;
    int t277 = state.lane76 = t263 ^ (lane146 | t276) ^ (t82 | t258) ^ (t250 | t246 ^ (t82 | t249));
    int t278 = ~t250;
    int t279 = t125 & ~(t263 ^ (t82 | t263) ^ (t276 ^ t265 ^ t87) & t278);
    int t280 = state.lane154 = t271 ^ t258 & t252;
    int t281 = t257 ^ t272;
    int t282 = lane146 | t246;
    int t283 = state.lane155 & t256;
    int t284 = state.lane156;
    int t285 = state.lane157;
    int t286 = t262 ^ (state.lane158 ^ (t285 ^ t284 & t246) & t157 | t82) ^ t51;
    state.lane33 = t286;
    int t287 = ~t245;
    int t288 = t286 & t287;
    int t289 = t155 | t237 ^ ~t243 & t286;
    int t290 = t83 ^ t246;
    // lane158 was read when lane33 was computed just above, so the new value only reaches later
    // calls.
    state.lane158 = t290;
    int t291 = t248 & t290;
    int t292 = t271 ^ t291 ^ t274 ^ t275;
    int t293 = state.lane159 ^ (t290 ^ t264 ^ t269 ^ t266 ^ t279);
    state.lane159 = t293;
    // The fields written from here to lane81 are each a mask combining t293 with values derived
    // from t154 and t193, such as t194 and t199. lane27 was read at the start of this call, so its
    // new value takes effect next time.
    int t294 = t293 & t154;
    state.lane61 = t154 ^ t294;
    state.lane27 = t194 ^ t293;
    state.lane134 = t293 & t199;
    int t295 = t293 & t198;
    state.lane160 = t154 ^ t295;
    state.lane157 = t199 ^ t293 & t193;
    state.lane83 = t197 ^ t293 & t196;
    state.lane66 = t204 ^ t293 & t197;
    int t296 = t193 ^ t294;
    state.lane151 = t199 ^ ~t195 & t293;
    state.lane10 = t193 ^ t295;
    state.lane86 = t196 ^ t295;
    state.lane140 = t293 & t195 ^ t195;
    state.lane50 = t204 ^ ~t194 & t293;
    state.lane81 = t196 ^ t294;
    // lane162 is assigned first and then XORed into lane161.
    state.lane161 = (state.lane162 = t277 ^ t125 & ((t249 ^ (t82 | t290)) & t278 ^ t280)) ^ state.lane161;
    state.lane133 = (state.lane49 = t268 ^ (t290 ^ t265 | t82)) ^ (~(t263 ^ t282) & t82 ^ t246) & t278
        ^ t125 & ~((t247 ^ t291 ^ t253) & t278) ^ lane133;
    int t297 = state.lane163 & t256;
    int t298 = state.lane164 & t246 & t157;
    int t299 = state.lane165;
    int t300 = state.lane166;
    // lane71 also fed t88; like lane70 it takes effect on the next call.
    state.lane71 = t259 ^ (t297 ^ (state.lane167 & t246 ^ state.lane168) & t157 | t82) ^ t88;
    int t301 = state.lane169;
    int lane170 = state.lane170;
    int t302 = t292 ^ t125 & ~(t267 ^ (t282 | t82) ^ (t250 | t281 ^ (t82 | t246))) ^ t117;
    state.lane90 = t302;
    int t303 = t191 | (t232 | t302);
    int t304 = t302 ^ t232;
    int t305 = t304 ^ t191;
    int t306 = t232 & ~t302;
    int t307 = ~t306;
    int t308 = t306 ^ (t191 | t232 & t307);
    int t309 = t306 ^ t234;
    int t310 = t302 & t232 ^ t191;
    int t311 = ~t232;
    int t312 = t302 & t311;
    int t313 = t232 | t312;
    int t314 = t312 & t233;
    // The trailing t37 is the pre-call lane13, so lane13 accumulates across calls.
    int t315 = ~t301 & t246 ^ lane170 ^ ~(t159 ^ ~state.lane171 & t246) & t157 ^ (t82 | t283 ^ (~t299 & t246 ^ t300) & t157)
        ^ t37;
    state.lane13 = t315;
    int t316 = ~t315;
    int t317 = t238 & t315;
    // In each output from here to lane155, t152 selects which bits of a second term are mixed into
    // the result.
    state.lane165 = t303 ^ t317 ^ t152 & ~(t235 ^ t317);
    state.lane69 = t313 ^ (t191 | t304) ^ ~t234 & t315 ^ t152 & ~(t306 & t316 ^ t306);
    state.lane1 = (t313 & t233 ^ t302 | t315) ^ t152 & ~(t304 & t233 ^ t306 ^ ~t235 & t315);
    state.lane163 = (t302 ^ t303) & t316 ^ t305 ^ t152 & ~(t315 & t307 ^ t302);
    state.lane167 = t308 ^ t315 ^ (t302 ^ ~t310 & t315) & t152;
    int t318 = t232 | t315;
    state.lane172 = t152 & ~(t309 ^ (t312 ^ t234) & t315) ^ (~((t191 | t312) ^ t304) & t315 ^ t305);
    int t319 = state.lane148 = t315 & t311;
    state.lane155 = t314 & t315 ^ t232 ^ t152 & ~((t310 | t315) ^ t305);
    state.lane164 = (t246 & state.lane173 ^ state.lane174 ^ t298) & t252 ^ (state.lane175 ^ ~t261 & t246 ^ t270) ^ t200;
    int t320 = (state.lane131 = t211 ^ t200 & t201) ^ t213 ^ t251 ^ t227 ^ state.lane176;
    state.lane176 = t320;
    int t321 = ~t320;
    int t322 = t142 & t321;
    int t323 = t320 & t142;
    int t324 = t320 & t144;
    int t325 = t83 & t322 ^ t324;
    int t326 = t142 | t324;
    int t327 = (t83 & t324 ^ t324) & lane6;
    int t328 = ~t125;
    int t329 = t46 & ~(t147 ^ lane6 & (t326 ^ t83));
    int t330 = t320 ^ t142;
    int t331 = t143 ^ t83 & ~(t142 | t320) & lane6 ^ t46 & (t330 ^ t146);
    int t332 = t83 & ~t330;
    int t333 = lane6 | t142 ^ t332;
    int t334 = t320 ^ t332;
    int t335 = lane6 | t332;
    int t336 = t320 ^ t145;
    // lane88 is assigned inside the expression, and lane79 keeps the bits of t296 where the new
    // lane88 is zero; t328, the complement of t125, masks one branch.
    state.lane79 = t296 & ~(state.lane88 = t336 ^ (lane6 | t322 ^ t83 & t323) ^ t150
        ^ ((lane6 | t325) ^ t46 & ~(t334 ^ t333)) & t328 ^ t113);
    int t337 = t83 & t321 ^ t330 ^ lane6 ^ t46 & t336
        ^ (t83 & t326 ^ t323 ^ t325 & lane6 ^ t46 & ~(t145 ^ t320 & t27)) & t328 ^ lane17;
    state.lane17 = t337;
    state.lane177 = (state.lane59 = t337 ^ t315) ^ (t232 | t337);
    int t338 = t316 & t337;
    state.lane127 = t338;
    int t339 = t338 & t311;
    state.lane67 = t339;
    int t340 = t315 | t338;
    int t341 = t340 & t311;
    state.lane174 = t315 ^ t341;
    state.lane170 = t338 ^ t319;
    state.lane178 = t315 ^ t339;
    state.lane138 = (t337 | t315) ^ t318;
    int t342 = state.lane168 = t337 & t311;
    int t343 = ~t337 & t315;
    state.lane96 = t343;
    state.lane129 = t343 ^ t339;
    int t344 = ~t343 & t315;
    state.lane173 = t344 ^ t341;
    // lane0 was the first field read; its new value starts the next call's mixing.
    state.lane0 = (t232 | t344) ^ t343;
    state.lane179 = t343 & t311 ^ t340;
    state.lane175 = t232 ^ t343;
    state.lane128 = t342 ^ t337;
    state.lane171 = t315 & t337 & t311 ^ t344;
    state.lane180 = t331 ^ (t336 ^ t335 ^ t46 & (t336 ^ t333) | t125) ^ state.lane180;
    int t345 = t83 & t320 ^ t330;
    int t346 = (t125 | t327 ^ t46 & (t334 ^ lane6 & ~t345)) ^ (t336 ^ lane6 & t345 ^ t329) ^ t57;
    state.lane38 = t346;
    int t347 = t346 & t192;
    // lane84 and lane130 receive the same value through a chained assignment.
    state.lane84 = state.lane130 = t286 & ~(t192 ^ t346 & t245);
    int t348 = state.lane126 = t240 ^ t346 & t240;
    state.lane43 = t286 & ~(t243 ^ t347);
    int t349 = t241 ^ t346 & t287;
    int t350 = ~t155;
    state.lane104 = (t349 ^ t286 & ~(t192 ^ t347)) & t350;
    state.lane153 = t286 & (t241 ^ t346 & t244);
    state.lane116 = t241 ^ t346 & t241;
    int t351 = t346 & t242;
    state.lane152 = (t286 & ~(t192 ^ t346) ^ (t237 ^ t351)) & t350;
    state.lane87 = (~t239 & t346 & ~t286 | t155) ^ (t286 & ~t346 ^ t349);
    state.lane46 = ~(t243 ^ t346 & t237) & t286;
    state.lane169 = (~t347 & t286 ^ t348) & t350;
    // Nested assignments store lane166 first, then lane149 built on it, then lane156 built on
    // lane149.
    state.lane156 = (state.lane149 = (state.lane166 = t192 ^ t351) ^ t288) ^ t289;
  }
}

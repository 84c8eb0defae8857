/*
 * Runs one pass of a fixed bitwise circuit over the numbered int words of a shared SessionState,
 * the only storage it touches. Every step is a Java AND, OR, XOR or NOT, so each of the 32 bit
 * positions is computed independently, like 32 parallel copies of one circuit. The pass loads
 * words into locals, derives intermediate values in a fixed sequence, and writes results back,
 * many as a new value XORed with the word's old content. Because the state is updated in place,
 * each call starts from what the previous call left.
 */
package app.ads;

final public class KeccakBlockProcessor implements Permutation{

    /**
     * The reference is final but the words inside are rewritten by every permute call, so any
     * holder of the same SessionState sees each pass's results.
     */
    public final SessionState state;

    /**
     * Keeps the given state by reference rather than copying it, so processor and caller share one
     * mutable object.
     */
    public KeccakBlockProcessor(SessionState state, ProcessorConfig config) {

        this.state = state;
    }

    // Evaluates a fixed boolean circuit over the state words and writes the results back into the state.
    @Override
    final public void permute(byte[] input, byte[] output) {
        // The field is final, so this local only shortens the many accesses below.
        SessionState s = state;
        // Words loaded into locals keep their values for the whole pass even when the same field
        // is overwritten later. For example, w4 is loaded here and s.w4 is replaced near the end
        // using this old copy. Moving a load after its field's write would feed this pass's result
        // back into itself.
        int w1 = s.w1;
        int t0 = s.w2;
        // t1 to t5 depend only on w1 and w2 and are held until t100 and then t207 are known.
        int t1 = w1 & t0;
        int t2 = ~w1;
        int t3 = t0 & t2;
        int t4 = ~t3 & t0;
        int t5 = w1 | t0;
        int t6 = s.w3;
        int w4 = s.w4;
        int t7 = t6 ^ w4;
        int w5 = s.w5;
        int t8 = s.w6;
        int t9 = s.w7;
        int t10 = ~t9;
        // Java binds & tighter than ^, and ^ tighter than |, so this is ((w5 ^ t7 ^ t8) & ~t9) ^
        // w8 ^ w9. With w5 ^ t7 ^ t8 = 0b1100 and t9 = 0b1010, the AND keeps only 0b0100 before
        // the XORs. The old w9 is read here before it is replaced.
        int t11 = (w5 ^ t7 ^ t8) & t10 ^ s.w8 ^ s.w9;
        // Accumulator pattern used throughout: the stored word is a circuit result XORed with its
        // previous content, and the local copy keeps feeding later steps.
        s.w9 = t11;
        int t12 = t7 ^ s.w10 ^ s.w11 ^ s.w12 ^ s.w13;
        s.w13 = t12;
        int t13 = s.w14;
        int t14 = ~t13;
        int t15 = t12 & t14;
        int w15 = s.w15;
        int w16 = s.w16;
        int t16 = s.w17;
        int t17 = s.w18;
        int w19 = s.w19;
        int w20 = s.w20;
        int t18 = s.w21;
        int t19 = s.w22 ^ ~t18 & w15;
        int w23 = s.w23;
        int t20 = s.w24;
        int t21 = s.w25 ^ t20 & w15 ^ (w15 & w19 ^ w23) & w20;
        int t22 = s.w26;
        int t23 = t22 | t21;
        int t24 = s.w27;
        int t25 = t21 & t22;
        int t26 = s.w28 ^ ~t24 & w15 ^ (~w15 & t17 ^ w19) & w20;
        int w29 = s.w29;
        int t27 = t16 ^ ~w16 & w15 ^ ~(s.w30 ^ ~w29 & w15) & w20;
        int t28 = ~t22 & t27 ^ t26 ^ s.w31;
        s.w31 = t28;
        int t29 = s.w32 ^ (t28 ^ t9);
        int t30 = t28 | t9;
        int w33 = s.w33;
        int w34 = s.w34;
        int w35 = s.w35;
        int t31 = ~(~t30 & w33) & w34 ^ w35;
        int t32 = t28 ^ w33;
        int t33 = ~t28 & t9;
        int t34 = ~w34;
        int t35 = t33 & t34;
        int w36 = s.w36;
        int t36 = s.w37;
        int t37 = w33 & t33;
        int t38 = s.w38;
        int t39 = t28 & t9;
        int t40 = w33 & t39;
        int t41 = s.w39;
        int t42 = s.w40 ^ t28;
        int t43 = t42 & t34;
        int t44 = t10 & t28;
        int t45 = t9 | t44;
        int w41 = s.w41;
        int w42 = s.w42;
        // Combines masks of t28 and t9 with w33, w34, w35, w36 and w42, all read before any of
        // those fields is rewritten, then XORs in the old w43.
        int t46 = t31 ^ ~(t38 ^ ~t33 & w33) & w36 ^ (t32 ^ w33 & t45 & w34 ^ w36 & t35) & w42 ^ s.w43;
        s.w43 = t46;
        int t47 = ~t46;
        int t48 = t11 & t47;
        int t49 = t46 | t11;
        int t50 = t49 & t47;
        int t51 = t11 ^ t46;
        int t52 = ~(t11 & t46);
        int t53 = t46 & t52;
        int t54 = t12 & t47;
        int t55 = t46 | t12;
        // s.w8 was already consumed at the top of this pass, so the new value only reaches the
        // next call.
        s.w8 = t54;
        // In a chained assignment Java evaluates the whole right side, including the trailing old
        // s.w44, before storing, so the field and t56 receive the same new value.
        int t56 = s.w44 = ~((t39 ^ t37) & t34 ^ ~t44 & w33 ^ s.w45) & w42
                ^ (t32 ^ t45 & t34 ^ ~(t41 ^ (t28 ^ t40 | w34)) & w36) ^ s.w44;
        int t57 = w35 ^ (t30 ^ t40 | w34) ^ (t45 ^ t37 ^ t43) & w36 ^ ~(t42 ^ (t44 ^ t37) & w34 ^ w36 & t43) & w42
                ^ s.w46;
        s.w46 = t57;
        int t58 = s.w47;
        int t59 = ~t58;
        int t60 = t57 & t59;
        int t61 = t57 & t58;
        int t62 = s.w48 = ~(t33 ^ t36 ^ w36 & ~(t45 ^ w41)) & w42 ^ (t29 ^ ~((t44 ^ w33 & t44) & w34) & w36) ^ s.w48;
        int t63 = t26 ^ t22 & ~t27 ^ s.w49;
        s.w49 = t63;
        int w50 = s.w50;
        int t64 = w50 & t63;
        int w51 = s.w51;
        int t65 = ~t63;
        int t66 = w51 & t65;
        int t67 = s.w52;
        int t68 = ~t67;
        int w53 = s.w53;
        int t69 = s.w54;
        int w55 = s.w55;
        int t70 = w51 ^ t63;
        int t71 = s.w56 ^ t70;
        int t72 = w50 & t70;
        int t73 = s.w57;
        int t74 = s.w58;
        int t75 = ~t70 & w50 ^ w51;
        int t76 = t63 ^ w50 & t65;
        int t77 = s.w59;
        int t78 = ~(t73 ^ (t66 ^ t72) & t67) & t74;
        int t79 = s.w60 ^ ~t77 & t63;
        int w61 = s.w61;
        int t80 = s.w62;
        int t81 = s.w63 = (~w61 & t63 ^ t80) & t74 ^ (w55 & t63 ^ t69) ^ s.w63;
        int t82 = (t80 ^ s.w64 & t65) & t74 ^ (w53 & t65 ^ t69) ^ s.w65;
        s.w65 = t82;
        int t83 = t63 | w51;
        int t84 = s.w66 ^ t83;
        int t85 = t82 | t53;
        int t86 = s.w67 ^ t84;
        int t87 = (t84 ^ w50 & t66 & t68) & t74;
        int t88 = t66 ^ w50 & t83;
        int t89 = t88 & t67;
        int t90 = t82 | t58;
        int t91 = s.w68;
        int t92 = ~t91;
        int t93 = t83 & t65;
        int t94 = ~t93 & w50;
        int t95 = ~t94 & t67;
        int t96 = ~w51 & t63 & w50;
        int t97 = ~(t88 ^ (t66 ^ t94) & t68) & t74;
        // t22 holds s.w26 from before this pass and is XORed in here, so the update builds on the
        // pre-pass value.
        int t98 = s.w26 = (~t71 & t67 ^ t75 ^ ~(t75 ^ ~(t83 ^ t72) & t67) & t74) & t92
                ^ ((~(t93 ^ t96) & t67 ^ t75) & t74 ^ ((s.w69 ^ t93 | t67) ^ t71)) ^ t22;
        // Reads s.w70 and s.w71 in the same expression that overwrites s.w70. s.w71 is only
        // replaced near the end, so this read must stay ahead of that write.
        s.w70 = t79 ^ ~(~s.w70 & t63 ^ s.w71) & t74 ^ w15;
        int w72 = s.w72;
        int t99 = s.w73;
        int w74 = s.w74;
        int t100 = s.w75 ^ ~w74 & t63 ^ ~(w72 & t63 ^ t99) & t74 ^ s.w76;
        s.w76 = t100;
        int t101 = s.w77;
        int t102 = s.w78;
        // t103 to t120 are masks of t100 (the new w76) with w1, w2, w77 and w78; they wait until
        // t207 exists and are then merged into the w42, w58, w4 and w56 updates.
        int t103 = t102 ^ (t100 | t5);
        int t104 = w1 ^ (t100 | t101);
        int t105 = ~t100;
        int t106 = t0 & t105;
        int t107 = t1 ^ t106;
        int t108 = t102 ^ (t100 | t3);
        int t109 = t4 ^ t102 & t105;
        int t110 = t101 & t105;
        int t111 = t102 ^ t100;
        int t112 = w1 ^ (t100 | w1);
        int t113 = w1 & t105;
        int t114 = t1 ^ t113;
        int t115 = t3 & t105;
        int t116 = t100 | t102;
        int t117 = w1 ^ t113;
        int t118 = t102 ^ t110;
        int t119 = w1 ^ t106;
        int t120 = t100 | t0;
        int t121 = w51 & t63;
        int t122 = ~t121 & t63;
        int w79 = s.w79;
        int t123 = t121 ^ w50;
        int t124 = t123 ^ t67 ^ t87 ^ (t91 | t86 ^ t74 & (t72 ^ t121 & t67)) ^ s.w80;
        s.w80 = t124;
        int t125 = w50 & t121 ^ t83;
        int t126 = s.w81 = (t91 | t123 ^ (t121 ^ t64 | t67) ^ t78) ^ (t68 & t121 ^ t125 ^ t97) ^ s.w81;
        int t127 = t125 ^ t89 ^ ~(t96 ^ t122 ^ t95) & t74 ^ ((t64 ^ ~(t122 ^ w79) & t67) & t74 ^ (t76 ^ t67 & t65)) & t92
                ^ s.w82;
        s.w82 = t127;
        int t128 = t56 | t127;
        int t129 = ~t56;
        int t130 = t19 ^ w20 & ~(w29 ^ w15 & t17);
        int t131 = t127 & t129;
        int t132 = s.w83 ^ (t130 ^ t25);
        s.w83 = t132;
        int t133 = s.w84;
        int t134 = t132 ^ t133;
        int w85 = s.w85;
        int t135 = w85 & t134;
        int t136 = s.w86;
        int t137 = t134 | t136;
        int t138 = ~t136;
        // (~a & b) ^ a equals a | b, so this is (t134 | w85) & ~t136; with t134 = 0b01 and w85 =
        // 0b10, the inner part is 0b10 ^ 0b01 = 0b11.
        int t139 = (~t134 & w85 ^ t134) & t138;
        int t140 = s.w87;
        int t141 = (t133 ^ t135) & t140;
        int t142 = t134 ^ w85;
        int t143 = ~t132;
        int t144 = t133 & t143;
        int t145 = w85 & t144;
        int t146 = ~t133;
        int t147 = w85 & (t132 & t146);
        int t148 = t143 & w85;
        int t149 = ~(t147 ^ t136 & t147) & t140;
        int t150 = t132 | t133;
        int t151 = ~t150 & w85;
        int t152 = t142 ^ (t136 | t151) ^ (t147 ^ t145 & t138) & t140;
        int t153 = t146 & t150;
        int t154 = w85 & t150 ^ (t136 | t133 ^ t145) ^ ~(t153 ^ t147 ^ (t144 ^ t135) & t138) & t140;
        int t155 = s.w88;
        int t156 = s.w89 ^ t155 & t132 ^ s.w90;
        s.w90 = t156;
        // The stores from here through w95 are not read again later in this pass; their fields
        // were loaded earlier where needed, so the new values act on the next call.
        int t157 = ~t12 & t156;
        s.w88 = t157 ^ t46;
        int t158 = t12 & t156;
        s.w22 = ~t158 & t156 ^ t54;
        s.w41 = t158 ^ t46;
        // t158 ^ (t158 & ~t46) reduces to t158 & t46. With t158 = 0b0110 and t46 = 0b0011, this
        // gives 0b0110 ^ 0b0100 = 0b0010.
        s.w27 = t158 ^ t158 & t47;
        int t159 = t46 | t156;
        s.w45 = t12 ^ t159;
        s.w89 = ~t156 & t12 ^ t157 & t47;
        s.w91 = t156 & t47 ^ t156;
        int t160 = t12 ^ t156;
        int t161 = t156 | t12;
        s.w6 = t161 ^ t55;
        s.w92 = t156 ^ t161 & t47;
        s.w93 = t160 & t47 ^ t161;
        s.w94 = t159;
        s.w95 = t160 ^ t159;
        int t162 = t132 ^ t148;
        int t163 = t136 & t162 ^ t162;
        int w96 = s.w96;
        int t164 = (~(t151 ^ (t162 | t136)) & t140 ^ (~(t153 ^ t148) & t136 ^ t162)) & w96 ^ t154 ^ s.w97;
        s.w97 = t164;
        // s.w98 and s.w99 are read here and both are replaced later in this pass, so this load has
        // to come first.
        int t165 = ~s.w98 & t132 ^ s.w99 ^ s.w100;
        s.w100 = t165;
        int t166 = t12 & t165;
        // By the same identity, t166 & ~t13 ^ t166 equals t166 & t13.
        s.w99 = t166 & t14 ^ t166;
        int t167 = t13 | t165;
        int t168 = t164 | t128;
        int t169 = ~t165;
        s.w101 = t12 & t169 ^ t167;
        // t165 (new w100), t172 (new w102) and t124 (new w80) yield masks t177 to t206, some gated
        // by t62; they are merged with t339 and t81 once t339 is computed.
        int t170 = t124 & t165;
        int t171 = ~(t163 ^ (~t148 & t136 ^ t132) & t140) & w96;
        int t172 = t152 ^ (t139 ^ ~(t147 ^ t148 & t138) & t140) & w96 ^ s.w102;
        s.w102 = t172;
        int t173 = s.w103;
        int t174 = s.w104 = t173 ^ t172;
        int t175 = t165 & t14;
        int w105 = s.w105;
        int t176 = ~w105;
        int t177 = t124 & t172;
        int t178 = t165 ^ t172;
        int t179 = t178 ^ t124;
        int t180 = t174 & t176;
        int t181 = t172 | t173;
        int t182 = w105 | t172;
        int t183 = t172 & t169;
        int t184 = t183 ^ t177;
        int t185 = t172 ^ t124 & t183;
        int t186 = ~t183;
        int t187 = t62 & (t165 ^ t124 & t186);
        int t188 = ~t178 & t124 ^ t165;
        int t189 = t124 & (t165 & t172);
        int t190 = ~t172;
        int t191 = t165 & t190;
        int t192 = ~t191;
        int t193 = t124 & t192;
        int t194 = t178 ^ t193;
        int t195 = t124 & (t172 | t191);
        int t196 = t62 & (t183 ^ t195);
        int t197 = t124 & t191;
        int t198 = t62 & ~t197;
        int t199 = t62 & ~(t191 ^ t197);
        int t200 = t191 ^ t193;
        int t201 = t197 ^ t186 & t172;
        int t202 = t62 & (t172 ^ t177);
        int t203 = t178 ^ t197;
        int t204 = t165 | t172;
        int t205 = t204 ^ t193;
        int w106 = s.w106;
        int t206 = ~t204 & t124 ^ t172;
        int t207 = w106 & t132 ^ s.w107 ^ s.w108;
        s.w108 = t207;
        int t208 = t118 ^ (t207 | t116);
        int t209 = t207 & t59;
        int t210 = ~t82;
        int t211 = t209 ^ t209 & t210;
        int t212 = t211 | t57;
        int t213 = t57 & ~(t207 ^ (t82 | t209));
        int t214 = t118 ^ ~t112 & t207;
        int t215 = t108 ^ t207 & t2 ^ t57;
        int t216 = ~t207;
        int t217 = t111 ^ t120 & t216 ^ (t57 | t3 ^ t107 & t207);
        int t218 = ~t57;
        int t219 = (t115 ^ t207 & t111) & t218;
        int t220 = t211 ^ (t207 | t57);
        // w42 was captured before this block, so the field becomes the new expression XOR that
        // captured value. Wherever t164 has a bit set, the OR forces that bit of its term to one.
        int t221 = s.w42 = (t104 ^ ~t113 & t207) & t57 ^ t214 ^ (t164 | t110 ^ t207 & t120 ^ (t57 | t119 & t207))
                ^ w42;
        int t222 = t58 & t207;
        int t223 = t222 & t210;
        int t224 = t211 ^ t223 & t218;
        int t225 = t207 ^ t58;
        int t226 = t117 & t207;
        int t227 = t225 ^ t82 ^ t213;
        int t228 = ~t164;
        int t229 = t58 & t216;
        int t230 = t58 & ~t229;
        int t231 = t230 ^ t223;
        int t232 = t231 ^ t60;
        int t233 = t82 | t230;
        int t234 = t225 ^ t233 ^ t57 & (t225 ^ t223);
        int t235 = t230 ^ t90 ^ ~(t58 ^ t233) & t57;
        int t236 = t222 ^ t233;
        int t237 = t236 ^ t61;
        int t238 = t58 ^ t229 & t210;
        int t239 = t58 ^ (t57 | t238);
        int t240 = t229 ^ t82 ^ t60;
        int t241 = t225 ^ (t82 | t229);
        int t242 = t126 | t57 & t241;
        int t243 = t241 ^ t57 & t238;
        // Replaces s.w58 while t74 still holds its earlier value, which every earlier use of t74
        // in this pass relied on.
        int t244 = s.w58 = t214 ^ (t108 ^ (t207 | t109)) & t218 ^ (t110 ^ t226 ^ (t103 ^ t226 | t57)) & t228 ^ t74;
        int t245 = t207 | t58;
        int t246 = t245 ^ t212;
        int t247 = t245 ^ t223 ^ ~t231 & t57;
        int t248 = ~(t245 ^ t225 & t210) & t57 ^ t236;
        int t249 = t229 ^ (t82 | t207) ^ ~t245 & t57;
        int t250 = s.w4 = t215 ^ (t106 & t207 ^ t219 | t164) ^ w4;
        s.w56 = t217 ^ ((t118 ^ t114 & t216) & t218 ^ t208) & t228 ^ w96;
        int t251 = t133 & t132;
        int t252 = ~t251;
        int t253 = ~(t132 ^ (t136 | t251 ^ t147) ^ t141) & w96;
        int t254 = w85 & t252;
        int t255 = t140 & ~(t136 & ~(t153 ^ w85 & ~(t133 & t252))) ^ (t142 ^ t136 & ~t254) ^ t171 ^ s.w110;
        s.w110 = t255;
        // t255 (new w110) with t12, t13 and t165 produces the words written below. s.w77 and s.w5
        // were read at the start of the pass, so these writes only affect the next call.
        int t256 = t165 & ~t255;
        int t257 = t12 & t256;
        int t258 = ~t256;
        int t259 = t12 & t258;
        s.w12 = t257 ^ t15;
        int t260 = t165 & t258;
        int t261 = t12 & ~t260;
        s.w16 = t260 ^ t175;
        s.w77 = (t13 | t260) ^ t260;
        int t262 = t256 ^ t166;
        int t263 = t255 ^ t165;
        s.w32 = t263 ^ t261 ^ t260 & t14;
        s.w111 = t12 & t255 ^ t263 ^ t13;
        int t264 = t255 & t165;
        int t265 = t12 & t264;
        s.w5 = (t264 ^ t261) & t14 ^ t257;
        int t266 = t165 | t255;
        s.w59 = t13 & ~(t266 ^ t265) ^ t262;
        int t267 = t255 & t169;
        int t268 = t12 & t267;
        // w96 was captured earlier, and all its uses in this pass, including the s.w56 update,
        // come before this write.
        s.w96 = t263 ^ t268 ^ t259 & t14;
        int t269 = t165 | t267;
        s.w69 = t262 & t14 ^ (t12 & ~t263 ^ t269);
        int t270 = t12 & ~t266 ^ t269;
        s.w30 = t266 ^ t257 ^ t270 & t14;
        s.w75 = t270 ^ t13 & ~(t266 ^ t268);
        s.w72 = t265 ^ (t269 ^ t259) & t14;
        // Nested assignment: s.w112 is stored first, and that same value is XORed with t167 to
        // form s.w21.
        s.w21 = (s.w112 = t12 & ~t267 ^ t256) ^ t167;
        int t271 = t150 ^ t254 ^ t137 ^ t149 ^ t253 ^ s.w113;
        s.w113 = t271;
        // t271 (new w113) is mixed with masks of t11 and t46 and gated by t82 and t58; t98 (new
        // w26) enters through OR and AND terms.
        int t272 = t271 & t48;
        int t273 = t82 | t272;
        int t274 = s.w29 = ~t49 & t271 & t210;
        int t275 = t271 & t46;
        int t276 = (t11 ^ t275) & t210;
        int t277 = t271 & t52;
        int t278 = t271 & t51;
        int t279 = t53 ^ t272 ^ t278 & t210 | t58;
        int t280 = ~(t53 ^ t278) & t82;
        int t281 = t48 ^ t277;
        int t282 = s.w107 = ~t51 & t271;
        int t283 = t275 ^ t49;
        int t284 = t53 ^ t271;
        s.w10 = t284;
        int t285 = s.w40 = t46 ^ t277 ^ (t82 | t284);
        int t286 = t49 & t271;
        int t287 = t286 & t210;
        int t288 = t48 ^ t286;
        s.w38 = t288;
        // Nested assignment: s.w23 is stored, then reused to build s.w73.
        int t289 = s.w73 = (s.w23 = t284 ^ t288 & t210) ^ (t11 ^ t287) & t59;
        int t290 = t279 ^ (t273 ^ t288) ^ (t98 | t282 ^ t287) ^ s.w114;
        s.w114 = t290;
        int t291 = ~t290;
        int t292 = t221 & t290;
        int t293 = s.w19 = t46 ^ t271 & t11;
        int t294 = t221 & t291;
        int t295 = t51 ^ t271;
        s.w64 = t295;
        s.w67 = ((~t283 & t82 ^ t295) & t59 ^ t274 | t98) ^ t289 ^ w85;
        int t296 = s.w7 = t82 & t283 ^ t284 ^ (t58 | t288 ^ t280) ^ ((t295 ^ t276 | t58) ^ t285) & ~t98 ^ t9;
        s.w68 = (t281 ^ (t271 & t47 ^ t51 ^ t284 & t210 | t58) | t98)
                ^ (t293 ^ t85 ^ (t11 ^ (t46 ^ ~t50 & t271 | t82)) & t59) ^ t91;
        // Reads the old s.w115, s.w116 and s.w117. The last two are rewritten later in the pass,
        // so this line must stay before those writes. t297 later gates several updates through
        // ~t297 and OR.
        int t297 = s.w115 = t132 & ~s.w116 ^ s.w117 ^ s.w115;
        int t298 = t130 ^ t23 ^ s.w118;
        s.w118 = t298;
        int w119 = s.w119;
        int t299 = w119 ^ t298;
        int t300 = s.w120;
        int t301 = t300 & t299;
        int t302 = s.w121;
        int t303 = t136 & t301 ^ t302;
        int t304 = t299 ^ t300;
        int t305 = s.w122 ^ t304;
        int t306 = s.w123;
        int t307 = s.w124;
        int t308 = ~t307;
        int t309 = ~w85;
        int t310 = s.w125 ^ t298;
        s.w54 = (t136 & ~t310 ^ t302) & t308;
        int t311 = ~t298;
        int t312 = w119 | t298;
        int t313 = ((t136 & ~t304 ^ t306) & t308 ^ t298) & t309;
        int t314 = ~t312 & t300;
        int t315 = (t299 ^ t314) & t138;
        int t316 = ~w119 & t298;
        int t317 = ~t316;
        // s.w28 was consumed for t26 at the start of the pass before being replaced here.
        int t318 = s.w28 = t298 & t317;
        int t319 = t317 & t300;
        int t320 = (t136 & ~(w119 ^ t319) ^ (t314 ^ t298)) & t308;
        int t321 = t300 & t316 ^ t316 ^ t136 & t310 | t307;
        int t322 = s.w126;
        int t323 = t319 ^ t299;
        int t324 = ~(t136 & ~t323 ^ t306) & t307;
        int t325 = t136 & t323;
        int t326 = w119 & t311;
        // The old s.w123 already sits in t306, and the old s.w126 in t322, so both fields can be
        // overwritten now.
        s.w123 = t326;
        int t327 = (t326 ^ t136 & t326) & t308;
        int t328 = t298 | t326;
        s.w126 = t328;
        int t329 = t300 & t328;
        int t330 = (t303 ^ (t316 ^ t322 ^ t136 & ~(t311 & t300 ^ t312)) & t308) & t309
                ^ (t305 ^ ((t326 ^ t329) & t138 | t307)) ^ s.w127;
        s.w127 = t330;
        int t331 = ~t330;
        int t332 = s.w33 = t227 ^ t235 & t331 ^ t242 ^ w33;
        // (t330 | t239) gives all ones where t330 is set and t239 elsewhere; (t126 | x) does the
        // same keyed on t126. This is how t330 and t126 select among the groups derived from t207,
        // t57, t58 and t82.
        s.w124 = t243 ^ (t330 | t239) ^ (t126 | t248 ^ t232 & t331) ^ t307;
        int t333 = ~t126;
        s.w109 = t240 ^ (t330 | t237) ^ (t246 ^ (t330 | t249)) & t333 ^ s.w109;
        int t334 = (t224 ^ (t330 | t220)) & t333 ^ (t247 ^ t234 & t331) ^ w50;
        s.w50 = t334;
        // t335 goes to both w128 and w17; the old w17 was already used as t16.
        int t335 = t296 & t334;
        s.w128 = t335;
        s.w17 = t335;
        s.w129 = t335 ^ t334;
        s.w130 = t250 | t334;
        s.w25 = t334 ^ t296 ^ t250;
        int t336 = w119 ^ t329;
        s.w125 = t336 ^ t315 ^ t321;
        int t337 = t325 ^ t336;
        int t338 = t337 ^ t320;
        int t339 = t337 ^ t324 ^ t313 ^ s.w131;
        s.w131 = t339;
        // t340 mixes t339 with the t165/t172/t124 masks, gates part of it by t81, and XORs in the
        // w34 captured at the start.
        int t340 = t194 ^ t339 & t201 ^ t198 ^ t81 & (t195 ^ ~t201 & t339 ^ t202) ^ w34;
        s.w34 = t340;
        int t341 = t340 | t290;
        int t342 = t221 & ~t341;
        s.w66 = t290 ^ t342;
        int t343 = ~t340;
        int t344 = t221 & t343;
        s.w132 = t344;
        s.w133 = t344;
        int t345 = ~t332;
        s.w134 = t340 & t345;
        s.w135 = t221 & t340;
        s.w136 = t340 & t290 ^ t294;
        // Nested assignment: s.w117 is stored first (its old value is already in t297), then ANDed
        // with ~t332 for s.w24.
        s.w24 = t345 & (s.w117 = t344 ^ t340);
        int t346 = t290 & t343;
        int t347 = ~t346;
        s.w137 = t341 ^ t221 & t347;
        s.w138 = t346 ^ t221;
        int t348 = t340 ^ t290;
        s.w139 = t348 ^ t292;
        s.w74 = t221 & ~(t290 & t347) ^ t348;
        s.w3 = t290 ^ t221 & ~t348;
        int t349 = t340 & t291;
        int t350 = t221 & t349;
        s.w53 = t340 ^ t350;
        s.w140 = (t290 | t349) ^ t342;
        s.w39 = t290 ^ t350;
        s.w57 = t340 ^ t294;
        // t300 is the old s.w120, so this is an accumulator update on w120.
        s.w120 = t62 & (t124 ^ t170 & t339) ^ (t179 ^ ~t170 & t339) ^ t81 & ~(~t200 & t339 ^ t199) ^ t300;
        // s.w51 is rebuilt from the captured w51, and s.w141 is that result with every bit cleared
        // where t244 (the new w58) is set.
        s.w141 = (s.w51 = t81 & (t62 & ~(t200 ^ (t172 | t339)) ^ ((t185 | t339) ^ t200))
                ^ (t203 ^ t339 & t192 ^ t62 & ~(t183 ^ t339 & t184)) ^ w51) & ~t244;
        s.w142 = t81 & ~(t205 ^ t339 & t188 ^ t187) ^ (t206 ^ ~t189 & t339 ^ t196) ^ s.w142;
        // t351 (new w143) drives the final block, paired with t127, t56, t164, t172, t173, w105
        // and t297.
        int t351 = (w85 | t318 ^ t136 & (t328 ^ t301) ^ t327) ^ t338 ^ s.w143;
        s.w143 = t351;
        int t352 = ~t351;
        int t353 = t173 & t352;
        s.w62 = t353 ^ t172;
        int t354 = t127 ^ t351;
        s.w144 = t354;
        int t355 = t56 | t354;
        s.w79 = t164 & (t354 ^ t128);
        int t356 = t354 & t129 ^ t354;
        s.w61 = w105 & ~(t356 ^ t168);
        s.w145 = t354 ^ t56;
        int t357 = t351 ^ t181 ^ t180;
        int t358 = t127 & t351;
        int t359 = w105 & (t356 & t164 ^ t358);
        int t360 = t164 | t358 ^ t56;
        int t361 = t358 ^ t131;
        s.w146 = t361 & t228 & w105;
        s.w55 = t164 & ~t361;
        s.w147 = ~t358 & t351;
        s.w148 = t127 ^ t358 & t129;
        int t362 = t172 | t351;
        s.w149 = w105 & ~(t353 ^ t362);
        int t363 = t351 | t173;
        s.w150 = t363;
        int t364 = t173 ^ (t172 | t363);
        int t365 = t363 & t190;
        s.w151 = t353 ^ t365;
        int t366 = t353 & t190 ^ t363;
        s.w18 = t365;
        int t367 = ~t173;
        int t368 = t363 & t367;
        s.w35 = w105 | t368;
        int t369 = t351 & t190;
        s.w78 = t369;
        s.w71 = w105 & ~(t172 | t368) ^ t369;
        // Nested assignment: s.w152 receives ~t173 & t351, and that value ANDed with ~t172 becomes
        // t370.
        int t370 = (s.w152 = t367 & t351) & t190;
        int t371 = t368 ^ t370;
        s.w106 = w105 | t371;
        int t372 = ~t297;
        s.w153 = (t371 ^ t182) & t372;
        s.w11 = t370;
        int t373 = t56 | t351;
        s.w122 = t362 & t176 ^ t369 | t297;
        s.w37 = (t297 | t366 ^ (w105 | t362)) ^ t357;
        int t374 = ~t127 & t351;
        int t375 = t351 & t129;
        int t376 = (t374 ^ t375) & t164 ^ t358;
        // These two words are masked by t0, the w2 value loaded at the start; s.w2 is never
        // written in this method, so that value is also current.
        s.w157 = t0 & ~(t359 ^ t376);
        s.w60 = ((w105 | t368 ^ t369) ^ t364) & t372;
        s.w98 = t373;
        int t377 = t354 ^ t373;
        s.w154 = t0 & ~((t164 & ~(t374 ^ t355) ^ t377) & t176 ^ t376);
        s.w15 = t377 ^ t360 ^ w105;
        s.w155 = t375;
        int t378 = t351 | t127;
        s.w116 = t378;
        s.w121 = w105 & ~((t378 ^ t373) & t228 ^ t358);
        // t378 is t351 | t127, so ANDing with ~t351 leaves t127 & ~t351.
        s.w156 = t378 & t352;
    }
}

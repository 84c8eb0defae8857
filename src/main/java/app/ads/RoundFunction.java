/*
 * Updates many words of a shared SessionState in place, using only AND, OR, XOR and NOT on 32-bit
 * ints, so each bit position of every word is updated as its own independent lane. The constructor
 * keeps the SessionState it is given. Each permute call reads current words into locals, builds a
 * long chain of intermediates from them, and writes results back into the same object. Many writes
 * fold the new value into the word's previous contents by XOR or by complement, so a call's
 * outcome depends on the state left behind by earlier calls. The two byte arrays passed to permute
 * are neither read nor written.
 */
package app.ads;

/**
 * Holds no mutable data of its own beyond the SessionState reference, so two instances built on
 * the same SessionState rewrite the same words.
 */
public final class RoundFunction implements Permutation {
	/**
	 * The reference is final and cannot be repointed, but the words inside it are rewritten by
	 * every permute call and can be changed by any other code holding the same object.
	 */
	public final SessionState state;

	/**
	 * A null state is accepted here and only fails later, with a NullPointerException, when
	 * permute first reads a word from it.
	 */
	public RoundFunction(SessionState state, CipherContext context) {
		this.state = state;
	}

	// Bitsliced mixing step over the shared state words; the byte arrays are not touched.
	@Override
	public final void permute(byte[] arg, byte[] out) {
		// No operation in this method shifts or does arithmetic, so bit i of each written word
		// depends only on bit i of the words read, and the 32 lanes never mix.
		SessionState st = state;
		int w0 = st.w0;
		int t0 = st.w1;
		int t1 = st.w2;
		// One lane traced: with w0=1, w1=0, w2=0, w3=0, w4=0, w5=1, w6=0, w7=0, the steps are
		// (1^0)&~0=1, then ^w3^w4 gives 1, NOT gives 0, &w5 gives 0, and ^w6^w7 gives t2=0.
		int t2 = ~((w0 ^ t0) & ~t1 ^ st.w3 ^ st.w4) & st.w5 ^ st.w6 ^ st.w7;
		int t3 = st.w8;
		int t4 = ~t3;
		int t5 = t2 & t4;
		int w9 = st.w9;
		int t6 = ~t2;
		int t7 = w9 & t6;
		int t8 = t2 & t3;
		// ~(t2&t3)&t3 reduces to t3 with the lanes of t2 cleared, the same value as t24; for
		// t2=1100 and t3=1010 (binary) it is 0010.
		int t9 = ~t8 & t3;
		int t10 = st.w10 ^ t8;
		int t11 = w9 & t2 ^ t8;
		int t12 = st.w11;
		int t13 = st.w12 ^ t8;
		int t14 = t11 | t12;
		int w13 = st.w13;
		int t15 = t12 & t11;
		int t16 = st.w14;
		int t17 = ~t16;
		int t18 = t2 | t3;
		int t19 = w9 & t18;
		int t20 = t9 ^ t19;
		int t21 = st.w15;
		int t22 = t4 & t18;
		int t23 = ~t12;
		int t24 = t6 & t3;
		int t25 = (t20 ^ (~t18 & w9 ^ t3) & t12) & t17;
		int t26 = st.w16 ^ t24;
		int t27 = t26 & t23;
		int t28 = t16 | t2 ^ t27;
		int t29 = t22 ^ w9 & t24;
		int t30 = t21 ^ (t12 | t20) ^ (t16 | t7 ^ t27);
		int t31 = t2 ^ t3;
		int t32 = t31 ^ w9 & t5 ^ (t2 ^ w9 & t8 | t12) ^ (t13 ^ (w13 ^ t2) & t12) & t17;
		int t33 = ~t31 & w9;
		int w17 = st.w17;
		int t34 = ~(t10 ^ t12 & t13 ^ (t26 ^ t12 & (t5 ^ t33)) & t17) & w17;
		int t35 = t31 & w9;
		int t36 = (t10 ^ (t13 | t12) ^ t17 & ((t5 ^ t35) & t23 ^ t8)) & w17
				^ (t9 ^ t33 ^ (t12 | t22 ^ t19) ^ (t29 ^ (~t22 & w9 ^ t5) & t23 | t16)) ^ st.w18;
		// These words are copied to locals before st.w19, w20, w21, w22, w23, w24 and w25 are
		// overwritten further down; later expressions must see the values from the start of the
		// call, so the reads have to stay ahead of those writes.
		int t37 = st.w19;
		int t38 = st.w20;
		int w21 = st.w21;
		int t39 = st.w22;
		int w23 = st.w23;
		int t40 = st.w24;
		int w25 = st.w25;
		int t41 = w9 ^ ((st.w26 | t36) ^ w21 ^ (t40 ^ w23 & t36) & w25);
		// st.w23 is replaced mid-call; the local w23 keeps the old value, and only the expression
		// just above reads it.
		st.w23 = t41;
		int t42 = st.w27;
		int t43 = t41 & t42;
		int t44 = ~t43;
		// t42 & ~(t41 & t42) equals t42 & ~t41, the same value as t52; for t41=1010 and t42=1100
		// both give 0100.
		int t45 = t42 & t44;
		int t46 = ~t42;
		int t47 = t41 & t46;
		int w28 = st.w28;
		int t48 = w28 & t41;
		int t49 = t41 ^ t42;
		int t50 = t42 | t41;
		int t51 = ~t41;
		int t52 = t42 & t51;
		int t53 = st.w29;
		// The new st.w19 is the complement of t54. The old st.w19 was already taken into t37 and
		// used here, so this write must follow that use.
		int t54 = t37 & t36 ^ t38 ^ ~(st.w30 ^ ~t53 & t36) & w25 ^ st.w31;
		int t55 = st.w32;
		int t56 = t54 | t55;
		int w33 = st.w33;
		int t57 = ~w33;
		int t58 = (t55 ^ t56) & t57;
		int t59 = ~t54;
		st.w19 = t59;
		int t60 = w33 | t55 & t59;
		int t61 = t55 ^ t54;
		int t62 = t61 & w33;
		int w34 = st.w34;
		int t63 = st.w35;
		int t64 = ~st.w36 & t36 ^ st.w37 ^ ~(t63 ^ w34 & t36) & w25 ^ st.w38;
		st.w38 = t64;
		int w39 = st.w39;
		int t65 = ~w39;
		// The chained assignment stores the same value in w36 and w34. Both old values were
		// already consumed in building t64, through st.w36 directly and through the local w34.
		st.w36 = st.w34 = t64 & t65;
		int t66 = t39 ^ w21 & t36 ^ ~(st.w40 & t36 ^ st.w41) & w25 ^ st.w42;
		int t67 = st.w43;
		int t68 = ~t66;
		int t69 = t67 & t68;
		st.w20 = t68;
		int t70 = t34 ^ (t29 ^ (t33 ^ t3 | t12) ^ t25) ^ t1;
		int t71 = st.w44;
		int t72 = ~t70;
		int t73 = st.w45 ^ t71 & t72;
		int w46 = st.w46;
		int w47 = st.w47;
		int t74 = st.w48;
		int t75 = st.w49;
		int t76 = st.w50;
		int t77 = st.w51;
		int t78 = ~(w47 ^ (t70 | w46)) & t74 ^ t75 | t76;
		int t79 = st.w52;
		int w53 = st.w53;
		int w54 = st.w54;
		int t80 = st.w55;
		int t81 = st.w56;
		int t82 = st.w57;
		// t83 ends by XOR with the current st.w59 and is stored back as st.w59, so this word
		// accumulates across calls. The same pattern recurs for w67, w70, w73, w76, w91, w98, w99
		// and several later words.
		int t83 = (w54 ^ w46 & t72 ^ (st.w58 ^ (t70 | t82)) & t74 | t76)
				^ (~((t80 | t70) ^ t81) & t74 ^ (~w53 & t70 ^ w54)) ^ st.w59;
		st.w59 = t83;
		int t84 = t83 & t51;
		int t85 = t41 ^ t84;
		int t86 = t83 & t43;
		int t87 = t49 ^ t86;
		int t88 = t83 & t44;
		int t89 = t87 ^ t48;
		int t90 = w28 & (t52 ^ t84) ^ t85;
		int t91 = ~w28;
		// st.w53 and st.w58 are overwritten here; their old values were consumed earlier, through
		// the local w53 and inside t83, so these writes cannot move above those reads.
		int t92 = st.w53 = t87 ^ t88 & t91;
		int t93 = st.w58 = t85 ^ (w28 | t88);
		int t94 = ~t50 & t83;
		int t95 = st.w55 = t50 ^ t94 | w28;
		int t96 = t83 & t46;
		int t97 = t47 ^ t50 & t83;
		int t98 = t52 ^ t88;
		int t99 = t42 ^ t96 ^ t96 & t91;
		int t100 = t83 & t47;
		// st.w10 was read at the top of the method into t10; from here on it holds the newly
		// derived value that the next call will read.
		int t101 = st.w10 = t49 ^ t83 & t41 ^ (t47 ^ t83 & t42) & t91;
		int t102 = st.w56 = t41 ^ t83 ^ w28;
		int t103 = st.w21 = ~(t45 ^ t83) & w28 ^ t86;
		int t104 = st.w15 = t42 ^ t83 & t52 ^ (t94 | w28);
		int t105 = st.w26 = w28 & (t42 ^ t86) ^ t86;
		int t106 = ~(t79 ^ t77 & t72) & t74 ^ (w46 ^ t70);
		int w60 = st.w60;
		int t107 = ~t76;
		int t108 = (st.w61 ^ (t70 | w60) ^ st.w62) & t107;
		int t109 = st.w63;
		int w64 = st.w64;
		int t110 = w64 ^ t109 & t72 ^ t3;
		int t111 = st.w46 = ~t110;
		int t112 = st.w65;
		int t113 = st.w66;
		int t114 = t113 ^ t112 & t70 ^ st.w67;
		st.w67 = t114;
		int t115 = ~t67;
		int t116 = t114 & t115;
		int t117 = ~t114;
		int t118 = t67 & t117;
		int t119 = t114 & t67;
		int t120 = ~t119;
		// t67 & ~(t114 & t67) reduces to t67 & ~t114, the same value as t118, and the result is
		// also published as st.w41.
		int t121 = st.w41 = t67 & t120;
		int t122 = t114 ^ t67;
		int t123 = t122 & t66;
		st.w35 = t117;
		int t124 = t114 | t67;
		int t125 = t124 & t115;
		int w68 = st.w68;
		int t126 = st.w69;
		int t127 = ~t109 & t70 ^ w64 ^ st.w70;
		st.w70 = t127;
		st.w63 = t127 & w39;
		int t128 = ~t64 & t127;
		int t129 = st.w71;
		int w72 = st.w72;
		// st.w74 is read here before it is reassigned near the end of the method, and st.w73 XORs
		// its own old value back in.
		int t130 = st.w73 = t108 ^ ((t129 | t70) ^ w72 ^ st.w74) ^ st.w73;
		int t131 = (t73 ^ ~(st.w75 & t70 ^ w60) & t74) & t107 ^ t106 ^ st.w76;
		st.w76 = t131;
		int t132 = t131 & t54;
		int t133 = (t126 ^ (t70 | w68)) & t74 ^ (t72 & w72 ^ st.w77) ^ t78 ^ t2;
		int t134 = st.w77 = ~t133;
		int t135 = t113 ^ (t70 | t112) ^ st.w78;
		int t136 = st.w65 = ~t135;
		int t137 = t8 ^ t7;
		int t138 = st.w79 ^ (t32 ^ w17 & ~(t137 ^ t15 ^ (t16 | t137 ^ t12 & (t24 ^ t35))));
		int t139 = st.w80;
		int t140 = t133 & w33;
		int t141 = t138 | t139;
		int t142 = t133 | w33;
		int w81 = st.w81;
		int w82 = st.w82;
		int t143 = t141 & w82;
		int t144 = t138 ^ (w81 | t141) ^ ~t141 & w82;
		int t145 = ~t138 & t139;
		int t146 = ~t145 & t139;
		int t147 = st.w83;
		int t148 = ~w82;
		int w84 = st.w84;
		int t149 = (t147 ^ t145) & t148 ^ w84;
		int t150 = ~t139 & t138;
		int t151 = st.w85 ^ t145 ^ ~t150 & w82 ^ st.w86;
		int w87 = st.w87;
		// The nested ORs with w90 and the final ^st.w91 fold the previous contents into the new
		// word, so w91 also carries state between calls.
		int t152 = st.w88;
		int t153 = t139 | t150;
		int t154 = t138 ^ t139;
		int t155 = ~w81;
		int w90 = st.w90;
		int t156 = t154 ^ st.w89;
		int t157 = t148 & t156 ^ t156;
		int t158 = t156 & w82;
		int t159 = ~t156 & w82 ^ t145;
		int t160 = ~((w81 | t154) ^ t150) & w82;
		int t161 = t154 ^ w81 ^ t143 ^ ~(~(w87 ^ t150) & w82 ^ t146) & t152;
		int t162 = (~(w84 ^ (t154 ^ t154 & t155) & w82) & t152 ^ t144 | w90) ^ t161 ^ st.w91;
		st.w91 = t162;
		int t163 = t162 & t124;
		int t164 = t125 ^ t162 & t116;
		int t165 = ~t162 & t131;
		int t166 = t162 ^ t131;
		int t167 = t162 & t67;
		int t168 = t114 ^ t167;
		int t169 = t162 & t117;
		int t170 = (t122 ^ t162 & t114) & t66;
		int t171 = (t116 ^ t169) & t68;
		int t172 = (t118 ^ ~t125 & t162) & t68;
		int t173 = t124 ^ t162 & t120;
		int t174 = t167 ^ t168 & t68;
		int t175 = ~t121 & t162;
		int t176 = t122 ^ t175;
		int t177 = t66 | t67 ^ t169;
		int t178 = t162 & t131;
		int t179 = ~t178 & t131;
		int t180 = st.w92;
		int t181 = t180 & t178;
		int t182 = t162 | t131;
		int t183 = ~t131;
		int t184 = t182 & t183;
		int t185 = t183 & t162;
		st.w93 = t185;
		int t186 = t180 & t185;
		int t187 = t124 ^ t175;
		int t188 = st.w49 = t187 ^ (t66 | t162 & t118);
		int t189 = t187 ^ (t66 | t176);
		int t190 = (t66 | ~t124 & t162 ^ t124) ^ t163;
		int t191 = st.w94 = t176 ^ (t66 | t175);
		int t192 = t175 ^ t177;
		int t193 = ~t122 & t162;
		int t194 = t173 ^ t193 & t68;
		int t195 = t193 ^ t123;
		int t196 = st.w95 = t168 ^ (t67 ^ t162 & t115) & t68;
		int t197 = t122 ^ t169;
		int t198 = t197 ^ t177;
		int t199 = st.w42 = t164 ^ t197 & t68;
		int t200 = st.w6 = t172 ^ t197;
		int t201 = st.w40 = t119 ^ t163 ^ t69;
		int t202 = t138 & t155;
		int w96 = st.w96;
		// t203 ends by XOR with t16, the old st.w14, and then replaces st.w14.
		int t203 = (t159 ^ ~(t154 ^ t202 ^ t160) & t152) & w90 ^ t161 ^ t16;
		st.w14 = t203;
		int t204 = st.w13 = w33 ^ t203;
		int t205 = w33 & t203;
		int t206 = ~t203;
		int t207 = w33 & t206;
		st.w89 = t207;
		int t208 = (t203 | t207) & t134;
		int t209 = t203 & t57;
		// ~(t203 & ~w33) & t203 reduces to t203 & w33, which equals t205; for t203=1100 and
		// w33=1010 it is 1000.
		int t210 = ~t209 & t203;
		int t211 = t210 & t134;
		int t212 = t133 | t210;
		int t213 = w33 | t203;
		st.w97 = t206;
		int t214 = t153 ^ (w81 | t138);
		int t215 = st.w98 ^ (t149 ^ t152 & (t202 ^ (w82 | t214)) ^ (t157 ^ t202 & w82 & t152 | w90));
		st.w98 = t215;
		int t216 = ~t215;
		st.w24 = t216;
		int t217 = t151 ^ ~w90 & (t214 ^ t158 ^ ((t138 & t139 ^ w96) & w82 ^ t214) & t152) ^ st.w99;
		st.w99 = t217;
		int t218 = ~t217;
		int t219 = t130 & t218;
		st.w86 = t219 & t65;
		int t220 = t217 ^ t130;
		int t221 = ~t130 & t217;
		st.w100 = t221;
		// st.w3 is read at the top of the method inside t2, so this write only takes effect for
		// the next call.
		int t222 = st.w3 = t221 | t130;
		st.w83 = t218;
		int t223 = t30 ^ w17 & (t137 ^ t14 ^ t28) ^ st.w101;
		int w102 = st.w102;
		int t224 = ~w102 & t223;
		int t225 = t130 & t217;
		int w103 = st.w103;
		int t226 = st.w104 = w103 ^ t224;
		int t227 = st.w105;
		int t228 = ~t227 & t223;
		int w106 = st.w106;
		int t229 = st.w107;
		int t230 = ~t229;
		int w108 = st.w108;
		int t231 = w108 ^ (w106 ^ t228) & t230;
		int t232 = st.w109;
		int t233 = st.w110 & t223;
		int w111 = st.w111;
		int t234 = w111 ^ t233 ^ st.w112;
		int t235 = ~w103 & t223;
		int t236 = w106 ^ t235;
		int w113 = st.w113;
		int t237 = ((t228 ^ t227 | t232) ^ t233) & w113;
		int t238 = st.w114;
		int t239 = st.w115 = (~t238 & t223 | t229) ^ (w103 & t223 ^ t227);
		int t240 = t232 | w102 ^ t233;
		int t241 = w111 ^ t224;
		int t242 = st.w116;
		int t243 = st.w117 ^ ~t242 & t223 ^ st.w118;
		int t244 = t55 ^ t243 & t55 & t59;
		// st.w16 was read into t26 near the top; its new value comes from t244 and t62, both
		// derived from this call's t54, t55 and t243.
		int t245 = st.w16 = t244 ^ t62;
		int t246 = ~t243;
		int t247 = ~t55 & t243;
		int t248 = st.w29 = t247 ^ t247 & t59 ^ t58;
		int t249 = t54 | t247;
		int t250 = t55 ^ t243 & t59;
		int t251 = t244 ^ (w33 | t250);
		int t252 = t55 ^ t250 & t57;
		int t253 = st.w119 = t250 ^ ((t243 | t55) ^ t54) & w33;
		st.w120 = t246;
		int t254 = t243 ^ t55;
		int t255 = t254 ^ t56;
		int t256 = t249 ^ (w33 | t255);
		int t257 = t54 | t254;
		int t258 = w33 | t243 ^ t257;
		int t259 = t55 ^ t257;
		int t260 = t55 ^ t258;
		int t261 = t259 ^ t259 & t57;
		int t262 = t249 ^ t55 ^ t258;
		int t263 = st.w30 = t254 ^ t54 ^ t60;
		int t264 = st.w121 = t243 ^ t254 & t59 ^ t255 & t57;
		int t265 = t61 ^ t254 & w33;
		// The old w122, w123 and w124 are all read here, before each of them is overwritten later
		// in the method.
		int t266 = ~st.w122 & t223 ^ st.w123 ^ st.w124;
		int t267 = t131 & t266;
		int t268 = t165 ^ (t266 | t184);
		int t269 = t266 & t59;
		int t270 = t269 ^ t131;
		int t271 = t55 ^ t246 & t55 & t59 ^ t243 & t57;
		int t272 = ~t266;
		int t273 = t182 & t272;
		int t274 = st.w117 = t185 ^ t273;
		int t275 = t266 | t179;
		int t276 = st.w125;
		int t277 = st.w126 = ~(t178 ^ t266 ^ t181) & t276 ^ (t166 ^ t180 & t266);
		int t278 = t266 | t182;
		int t279 = t182 ^ t278;
		st.w122 = t279;
		int t280 = t266 | t54;
		int t281 = st.w127 = t280 ^ (t269 ^ t131 & t269) & t135;
		int t282 = t131 & t280;
		int t283 = t135 | t280;
		int t284 = t165 & t272;
		int t285 = (t54 ^ t282 ^ (t135 | ~t280 & t131 ^ t280)) & t216;
		int t286 = t166 ^ t284;
		st.w128 = t286;
		st.w129 = t272;
		int t287 = t268 ^ (t179 ^ t278) & t180;
		int t288 = t280 & t59;
		int t289 = t182 ^ (t266 | t131);
		int t290 = t54 & t272;
		int t291 = t131 & t290;
		int t292 = t291 & t136;
		int t293 = t270 ^ (t135 | t290);
		int t294 = t266 ^ t54;
		int t295 = t54 ^ ~t294 & t131;
		int t296 = (t294 ^ t291 ^ t294 & t136) & t216;
		int t297 = t281 ^ (t215 | t295 ^ t290 & t135);
		int t298 = t166 & t272;
		st.w66 = t298;
		int t299 = st.w130 = t298 ^ t180 & t286;
		int t300 = t131 ^ t275;
		// Java evaluates the left operand of the outer XOR first, including the nested writes to
		// w132 and w4, and reads the old st.w131 only afterwards; w4 itself was read at the top,
		// inside t2.
		st.w131 = (st.w132 = ~(t185 & t272) & t276 ^ (st.w4 = t286 ^ (t300 | t180))
				^ (t114 | (t166 ^ t273) & t180 ^ t286 ^ ~t275 & t276)) ^ st.w131;
		int t301 = t131 ^ t273;
		int t302 = st.w133 = ~t289 & t180 ^ t301;
		int t303 = ~t180;
		int t304 = t266 & t54;
		int t305 = t131 & t304;
		int t306 = t305 ^ (t215 | t132 ^ (t135 | t304));
		int t307 = ~t304;
		int t308 = t131 & t307;
		int t309 = st.w75 = t304 ^ t282 ^ (t266 ^ t308) & t136;
		int t310 = t294 ^ (t135 | t308) ^ (t215 | t305);
		int t311 = t293 ^ ((st.w134 = t54 ^ t308) ^ t292) & t216;
		int t312 = st.w135 = t304 ^ t267 ^ (t266 ^ t267) & t136;
		int t313 = t272 & t131 ^ t131;
		// st.w31 is set inside the expression; its old value was consumed earlier in t54, and
		// st.w136 receives the combination XORed with t227, the old st.w105.
		st.w136 = (st.w31 = ~(t279 ^ t303 & t313) & t276 ^ t287) ^ (t114 | t289 ^ t301 & t303 ^ (t279 ^ t186) & t276)
				^ t227;
		// The new st.w123 is computed first, then XORed with the old st.w137 and complemented
		// before being stored.
		st.w137 = ~((st.w123 = t277 ^ ((t274 ^ t313 & t180) & t276 ^ t302) & t117) ^ st.w137);
		int t314 = st.w138 = t300 ^ ~t286 & t180 ^ ~((st.w85 = t162 ^ t284) ^ t186) & t276;
		int t315 = t294 ^ t267;
		st.w139 = t315;
		int t316 = st.w140 = (st.w141 = t135 & ~(t288 ^ ~(t54 & t307) & t131) ^ t315) ^ t285;
		int t317 = (t315 ^ t283) & t216 ^ t312;
		int t318 = st.w78 = t309 ^ (t215 | t295 ^ t315 & t136);
		st.w88 = t314 ^ (t114 | t299 ^ t276 & (t298 ^ t180 & ~(t185 ^ t266))) ^ t152;
		int t319 = st.w142;
		int t320 = t223 & ~t319;
		// st.w124 is assigned inside the expression and immediately reused to form t321.
		int t321 = w113 & ~((st.w124 = t223 ^ t320 & t230) ^ t240);
		int t322 = (t227 ^ t223 & w106) & t229;
		int t323 = (st.w105 = t239 ^ (t232 | t226 ^ (t229 | t223 & ~w111 ^ t319)))
				^ w113 & ~(t236 ^ (t232 | t223 & ~w108 ^ t319)) ^ st.w143;
		int t324 = st.w108 = ~t323;
		int t325 = st.w144 = (t229 | t320) ^ (st.w111 = w111 ^ t223);
		// The st.w145 on the right is read before the assignment completes, so the new w145 is
		// built from its own previous value.
		int t326 = (st.w145 = t223 & ~st.w145 ^ st.w146) ^ st.w147;
		st.w147 = t326;
		int t327 = st.w148 = t92 ^ ~t100 & t326;
		// The nested writes to w57 and w22 happen before the old st.w149 is read on the right, and
		// the result is complemented before storage.
		st.w149 = ~((st.w22 = (st.w57 = t103 ^ t326 & t90) ^ t203 & (t95 ^ ~t89 & t326)) ^ st.w149);
		int t328 = st.w47 = t104 ^ t326 & t98;
		st.w150 = (st.w151 = t327 ^ t203 & ~(t93 ^ t326 & t52)) ^ st.w150;
		// w82 is the local copy taken before this write, so the new st.w82 XORs the freshly built
		// w152 with the value from the start of the call.
		st.w82 = (st.w152 = (st.w54 = t102 ^ ~t99 & t326) ^ (t105 ^ ~t86 & t326) & t203) ^ w82;
		st.w153 = ~((st.w52 = t203 & ~(t101 ^ t326 & t97) ^ t328) ^ st.w153);
		int t329 = (st.w154 = t223 & st.w154 ^ st.w155) ^ st.w156;
		st.w156 = t329;
		int t330 = st.w157 = t191 ^ ~t190 & t329;
		// t319 holds the old st.w142, read before the update; st.w37 and st.w74 are written inside
		// this same expression.
		st.w142 = ~(t319 ^ (st.w37 = (st.w74 = t200 ^ ~t189 & t329) ^ (t199 ^ t329 & t195 | t323)));
		st.w25 = ~((st.w62 = t330 ^ (t121 ^ t329 & t194 | t323)) ^ w25);
		st.w158 = t324 & (t201 ^ ~t192 & t329) ^ (t188 ^ ~t171 & t329) ^ st.w158;
		st.w159 = t196 ^ ~t170 & t329 ^ (t323 | t198 ^ t329 & t174) ^ st.w159;
		int t331 = w102 ^ t224;
		int t332 = ~t232;
		// The final ^w17 uses the value of st.w17 from the start of the call, the same one used
		// earlier for t34, t36, t138 and t223, before the write that follows.
		int t333 = t234 ^ (t322 ^ t331 | t232) ^ w113 & ~(t231 ^ (st.w160 ^ t331) & t332) ^ w17;
		st.w17 = t333;
		int t334 = t333 | t213;
		int t335 = t333 | t203;
		int t336 = st.w9 = t204 ^ t335 ^ t211;
		int t337 = ~t333;
		int t338 = t209 & t337;
		st.w112 = t338;
		int t339 = t110 | t338 ^ t208;
		int t340 = t333 | t209;
		int t341 = st.w161 = t203 ^ t340;
		int t342 = w33 ^ t334;
		st.w61 = t342;
		int t343 = st.w71 = t210 ^ t335;
		int t344 = st.w51 = t203 & t337 ^ (t133 | t209 ^ t338);
		int t345 = t207 & t337;
		int t346 = t207 ^ t345;
		st.w102 = t346;
		int t347 = t203 ^ w33 & t337;
		int t348 = st.w143 = (st.w106 = t347 ^ (t133 | t204 ^ t334)) ^ (t110 | t205 & t337 & t134);
		int t349 = st.w160 = t338 ^ t133 & t347;
		int t350 = st.w162 = t209 ^ (t333 | w33) ^ (t133 | t342);
		st.w68 = ~((t349 ^ (t110 | t342 ^ t142)) & t51
				^ (t204 & t337 ^ (t203 ^ t335) & t134 ^ (t110 | t342 ^ t340 & t134)) ^ t223);
		// st.w33 is overwritten late; every earlier use went through the local w33, so this write
		// affects only the next call.
		st.w33 = t337;
		int t351 = t205 ^ t338;
		int t352 = st.w87 = ((t133 | t351) ^ t346) & t111 ^ t336;
		int t353 = st.w69 = (t133 | t346) ^ (w33 ^ t333) ^ (t351 & t134 ^ t343) & t111;
		int t354 = t204 ^ t345;
		st.w60 = t354;
		st.w79 = (st.w72 = (t41 | (t110 | t354 ^ t140) ^ t344) ^ t352) ^ t138;
		st.w2 = (st.w12 = t353 ^ ((st.w45 = t354 & t134 ^ t341) ^ t339) & t51) ^ t70;
		st.w18 = ~((st.w5 = (t41 | t350 ^ ((st.w11 = t207 ^ t340) ^ t212) & t111) ^ t348) ^ t36);
		// st.w163 accumulates through XOR, and t355 then selects between pairs of earlier
		// intermediates in the writes below.
		int t355 = (st.w164 = (st.w44 = t325 ^ (t229 | t331) & t332) ^ t321) ^ st.w163;
		st.w163 = t355;
		st.w165 = t318 ^ (t355 | t296) ^ st.w165;
		st.w80 = (st.w166 = t316 ^ (t317 | t355)) ^ t139;
		int t356 = t263 ^ ~t261 & t355;
		st.w32 = t356;
		st.w50 = ~((st.w167 = (t253 ^ t355 & t251) & t111 ^ t356) ^ t76);
		st.w168 = ~(t356 ^ t110 & ~(t245 ^ ~t262 & t355) ^ t232);
		st.w169 = (st.w118 = (st.w170 = t264 ^ t355 & t256) ^ (t110 | t355 & t271)) ^ st.w169;
		int t357 = ~t355;
		// t357 is the complement of t355, so t311 ^ (t297 & t357) mixes t297 into w171 only in
		// lanes where t355 is 0.
		st.w172 = (st.w171 = t311 ^ t297 & t357) ^ st.w172;
		st.w173 = t265 ^ t355 & ~t252 ^ (st.w174 = t248 ^ ~t260 & t355) & t111 ^ st.w173;
		st.w175 = ~(t310 ^ t306 & t357 ^ t229);
		int t358 = t238 ^ t233;
		int t359 = (t235 ^ t358 & t230) & t332 ^ (t241 ^ (t229 | t358)) ^ t237 ^ st.w176;
		st.w176 = t359;
		int t360 = ~t359;
		int t361 = t64 & t359;
		st.w109 = t361;
		// st.w110 was read into t233 earlier; the new value depends on t83, t127, t361 and t65
		// from this call.
		st.w110 = t83 & ~(t127 & (t361 & t65));
		int t362 = w39 | t359;
		st.w107 = t362 | t127;
		int t363 = t359 | t130;
		int t364 = t220 ^ t363;
		int t365 = (t130 ^ t225 & t360) & w39 ^ t364 ^ t329 & ~(t220 ^ (w39 | t130 ^ t217 & t360));
		st.w101 = t365;
		int t366 = t64 & t360;
		int t367 = t366 & t65;
		st.w1 = t361 ^ t367 ^ t127 & t360;
		st.w177 = t127 & t366;
		st.w64 = (t83 & (t367 ^ t128) ^ ~t127 & t362) & t46;
		// st.w0 is the first word read at the top of the method; this write prepares it for the
		// next call.
		st.w0 = t366 ^ w39 ^ t127;
		int t368 = t359 | t220;
		int t369 = st.w114 = t130 ^ t368;
		st.w178 = t361 ^ t359 & t65;
		st.w116 = t329 & (t220 ^ w39 & ~(t130 ^ (t359 | t217))) ^ (st.w96 = (w39 | t219 & t360) ^ t369);
		int t370 = t217 ^ t368;
		int t371 = t130 ^ t222 & t360 ^ t364 & t65 ^ t329 & ((t219 ^ t363) & t65 ^ t370);
		st.w179 = (st.w8 = t371 & t67 ^ t365) ^ st.w179;
		st.w48 = (t67 | t371) ^ t365 ^ t74;
		st.w103 = t329 & ~(t370 ^ w39 & ~(t221 ^ t130 & t360));
		st.w84 = t362;
		// st.w7, read at the top inside t2, is written last as the complement of t359.
		st.w7 = t360;
	}
}

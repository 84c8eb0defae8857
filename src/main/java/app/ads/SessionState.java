/*
 * A shared block of mutable int fields that the step classes read and write directly: 181 lane
 * fields, 171 s fields and 180 w fields, all public, with no accessors. The constructor creates
 * twelve Permutation step objects, in a fixed order, each given this object, so all steps work on
 * the same fields rather than on copies. Any step can change a value another step reads later, so
 * the order in which steps run matters to the result.
 */
package app.ads;

public final class SessionState {
  // The fields under the names the step classes read and write: lane* in KeccakEngine, s* in
  // KeccakPermutation, w* in KeccakBlockProcessor and RoundFunction.
  public int lane0, lane1, lane2, lane3, lane4, lane5, lane6, lane7, lane8, lane9, lane10, lane11;
  public int lane12, lane13, lane14, lane15, lane16, lane17, lane18, lane19, lane20, lane21;
  public int lane22, lane23, lane24, lane25, lane26, lane27, lane28, lane29, lane30, lane31;
  public int lane32, lane33, lane34, lane35, lane36, lane37, lane38, lane39, lane40, lane41;
  public int lane42, lane43, lane44, lane45, lane46, lane47, lane48, lane49, lane50, lane51;
  public int lane52, lane53, lane54, lane55, lane56, lane57, lane58, lane59, lane60, lane61;
  public int lane62, lane63, lane64, lane65, lane66, lane67, lane68, lane69, lane70, lane71;
  public int lane72, lane73, lane74, lane75, lane76, lane77, lane78, lane79, lane80, lane81;
  public int lane82, lane83, lane84, lane85, lane86, lane87, lane88, lane89, lane90, lane91;
  public int lane92, lane93, lane94, lane95, lane96, lane97, lane98, lane99, lane100, lane101;
  public int lane102, lane103, lane104, lane105, lane106, lane107, lane108, lane109, lane110;
  public int lane111, lane112, lane113, lane114, lane115, lane116, lane117, lane118, lane119;
  public int lane120, lane121, lane122, lane123, lane124, lane125, lane126, lane127, lane128;
  public int lane129, lane130, lane131, lane132, lane133, lane134, lane135, lane136, lane137;
  public int lane138, lane139, lane140, lane141, lane142, lane143, lane144, lane145, lane146;
  public int lane147, lane148, lane149, lane150, lane151, lane152, lane153, lane154, lane155;
  public int lane156, lane157, lane158, lane159, lane160, lane161, lane162, lane163, lane164;
  public int lane165, lane166, lane167, lane168, lane169, lane170, lane171, lane172, lane173;
  public int lane174, lane175, lane176, lane177, lane178, lane179, lane180;
  /**
   * s0 through s170 follow the same rule as the lane fields: plain public ints that any step
   * holding this state may change between calls.
   */
  public int s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18;
  public int s19, s20, s21, s22, s23, s24, s25, s26, s27, s28, s29, s30, s31, s32, s33, s34, s35;
  public int s36, s37, s38, s39, s40, s41, s42, s43, s44, s45, s46, s47, s48, s49, s50, s51, s52;
  public int s53, s54, s55, s56, s57, s58, s59, s60, s61, s62, s63, s64, s65, s66, s67, s68, s69;
  public int s70, s71, s72, s73, s74, s75, s76, s77, s78, s79, s80, s81, s82, s83, s84, s85, s86;
  public int s87, s88, s89, s90, s91, s92, s93, s94, s95, s96, s97, s98, s99, s100, s101, s102;
  public int s103, s104, s105, s106, s107, s108, s109, s110, s111, s112, s113, s114, s115, s116;
  public int s117, s118, s119, s120, s121, s122, s123, s124, s125, s126, s127, s128, s129, s130;
  public int s131, s132, s133, s134, s135, s136, s137, s138, s139, s140, s141, s142, s143, s144;
  public int s145, s146, s147, s148, s149, s150, s151, s152, s153, s154, s155, s156, s157, s158;
  public int s159, s160, s161, s162, s163, s164, s165, s166, s167, s168, s169, s170;
  /**
   * Like the other groups, w0 through w179 start at zero because the constructor sets none of
   * them.
   */
  public int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18;
  public int w19, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35;
  public int w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52;
  public int w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69;
  public int w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86;
  public int w87, w88, w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102;
  public int w103, w104, w105, w106, w107, w108, w109, w110, w111, w112, w113, w114, w115, w116;
  public int w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130;
  public int w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144;
  public int w145, w146, w147, w148, w149, w150, w151, w152, w153, w154, w155, w156, w157, w158;
  public int w159, w160, w161, w162, w163, w164, w165, w166, w167, w168, w169, w170, w171, w172;
  public int w173, w174, w175, w176, w177, w178, w179;

  /**
   * The array reference is final but its slots are not, and each element keeps a reference back to
   * this state.
   */
  public final Permutation[] roundFunctions;

  public SessionState() {
    // this is passed out while the constructor is still running; the int fields already hold zero
    // then, and roundFunctions is assigned only after all twelve steps are created.
    roundFunctions =
        new Permutation[] {
          new ThetaStep(this, null),
          new KeccakBlockProcessor(this, null),
          new KeccakRound(this, null),
          new RhoStep(this, null),
          new PiStep(this, null),
          new ChiStep(this, null),
          new KeccakPermutation(this, null),
          new PermutationRound(this, null),
          new KeccakEngine(this, null),
          new IotaStep(this, null),
          new RoundFunction(this, null),
          new FinalStep(this, null)
        };
  }
}

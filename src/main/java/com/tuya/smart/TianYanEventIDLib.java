/*
 * Holds a flat table of public string constants with no behaviour: each field pairs a name ending
 * in a number with a fixed opaque key, and other code reads the fields directly. Every field is
 * static, final and set from a literal, so Java treats each as a compile-time constant and copies
 * its value into a caller's class file when that caller is compiled. No field refers to another
 * and nothing is computed at runtime, so declaration order affects only readability.
 */
package com.tuya.smart;

/**
 * Declared final, so it cannot be subclassed. It has no instance members, so callers reach the
 * fields through the class name, as in TianYanEventIDLib.TY_EVENT_SKYE_3062, or through a static
 * import. Because the values are inlined into callers, changing a value here has no effect on a
 * caller until that caller is recompiled. The compiler rejects a repeated field name but not a
 * repeated value, so two fields given the same string would be indistinguishable to any code that
 * compares values.
 */
public final class TianYanEventIDLib {

    /**
     * Fields are listed in ascending order of their numeric suffix. The suffix belongs to the
     * identifier only; nothing here links it to the value. A new entry can therefore take any
     * unused suffix, but keeping the ascending order makes a reused number easy to spot. Values in
     * this first run are ty_ followed by lowercase letters and digits.
     */
    public static final String TY_EVENT_SKYE_3062 = "ty_n64musyy0jc52mkclllc0k6psbosnkoq";
    public static final String TY_EVENT_SKYE_3078 = "ty_mynynjgvxqa0bf5ut8pyqg58cc48gv2w";
    public static final String TY_EVENT_SKYE_3102 = "ty_q9206lj8gsbgg3wqgap250tl8114am5m";
    public static final String TY_EVENT_SKYE_3106 = "ty_gkm20v1uiumcaoh3h558mt1noz3i1ljn";
    public static final String TY_EVENT_SKYE_3110 = "ty_7rt16a3jm4uijd0zz24vrv4x5kkowtfl";
    public static final String TY_EVENT_SKYE_3114 = "ty_auvyyhua9sakvo7o15v286rwdy2jvpcp";
    public static final String TY_EVENT_SKYE_3590 = "ty_yrpggwjhjznxgdkn9zf01k7g7x53q9m1";
    public static final String TY_EVENT_SKYE_3638 = "ty_b6brgkwk99vbyidy7obvhofrdqbvq4v9";
    public static final String TY_EVENT_SKYE_3678 = "ty_0x4dhz8plos87uwvdsbzhznd7fja0epy";
    public static final String TY_EVENT_SKYE_3826 = "ty_flpda2sqte3zvbesaty7uwkejvqgdvr5";
    public static final String TY_EVENT_SKYE_3966 = "ty_18qsnt5ilhkoeefwq79r5hzhxyqppxjd";
    /**
     * These three values, suffixes 4014, 4018 and 4022, have no ty_ prefix and mix upper and lower
     * case, unlike their neighbours. Code that picks keys by prefix, or that lower-cases strings
     * before comparing them, would treat these differently, so they must stay exactly as written.
     */
    public static final String TY_EVENT_SKYE_4014 = "K5rZH3PPqldaSB4HEosQwKlmhLRuh2Od";
    public static final String TY_EVENT_SKYE_4018 = "jEYoCM5ldDiZkUmk0ob5XwiUewxGFS2L";
    public static final String TY_EVENT_SKYE_4022 = "ILAa5PcHvxuNbiIMVwf7zEfKNgmM5Zzw";
    /**
     * The ty_ prefix and all-lowercase form resume here, after the unprefixed run that ends at
     * TY_EVENT_SKYE_4022.
     */
    public static final String TY_EVENT_SKYE_4026 = "ty_xrki5ooe3mw9ygtdc7settkjqz5dwr8t";
    public static final String TY_EVENT_SKYE_4030 = "ty_me6rp2e9hcoyvihd7j3pc0qxuxrdjee4";
    public static final String TY_EVENT_SKYE_4034 = "ty_c6ss1qq4k027sn4ecuztl5i7vu7by1yp";
    public static final String TY_EVENT_SKYE_4038 = "ty_yadh7pwtjo7uwyqv5fgcfdqvcvkruzn4";
    public static final String TY_EVENT_SKYE_4042 = "ty_34murzxva0pc51m1d2pmodgzyumfjkrz";
    public static final String TY_EVENT_SKYE_4046 = "ty_7qev98oxcrox38lgw1ngb9jthzh8oatm";
    public static final String TY_EVENT_SKYE_4050 = "ty_fc7z8xarr75gritm08m1nmv3ccjsqez9";
    public static final String TY_EVENT_SKYE_4054 = "ty_j2iynzki3x9oelcdtixh214zrttzzhb5";
    /**
     * The suffixes jump here from 4054 to 4218. Gaps like this recur through the list and only
     * mean that this class declares no field with those numbers.
     */
    public static final String TY_EVENT_SKYE_4218 = "ty_ez3tktinznji8xeeceh4js2sqfqehiqe";
    public static final String TY_EVENT_SKYE_4294 = "ty_lt0m1w8n5422dxt5soct862vlt3a4mus";
    public static final String TY_EVENT_SKYE_4302 = "ty_4smya38jh8q3wqu0rob94o43i1rror3z";
    public static final String TY_EVENT_SKYE_4306 = "ty_or0qc4wfs517y8n8d1du2yn56k79lafj";
    public static final String TY_EVENT_SKYE_4310 = "ty_in4sf3ep1warq1vxrl8wzrtbgdwmpx75";
    public static final String TY_EVENT_SKYE_4314 = "ty_nfxi2fhn45i8cc0rpct0jvhw47zkw3ha";
    public static final String TY_EVENT_SKYE_4350 = "ty_bljaurril6yzx2cxcmzad1r19f4wyydy";
    public static final String TY_EVENT_SKYE_4354 = "ty_mjmv91s80m2geq298edp534on0706sg8";
    public static final String TY_EVENT_SKYE_4358 = "ty_bzylv17232fjp9xop0w3x89ifc52hpes";
    public static final String TY_EVENT_SKYE_4362 = "ty_rwuns8xlhcyomf4zenc80pdrqqd7kcn1";
    public static final String TY_EVENT_SKYE_4366 = "ty_j9a4ny8rkm5esx5asjev6ukyiizzb4qa";
    public static final String TY_EVENT_SKYE_4370 = "ty_vc158qarpkxxmle7d0lhuf2d3xl02vgi";
    public static final String TY_EVENT_SKYE_4398 = "ty_46n3eos6d1i38as547ldgab79zxq3wfv";
    public static final String TY_EVENT_SKYE_4422 = "ty_1qqdfnkc8fjkr7krvs9chjxwz683mvnx";
    public static final String TY_EVENT_SKYE_4454 = "ty_n1fraitlys1lhueb0h85ylp0ton89tmk";
    public static final String TY_EVENT_SKYE_4458 = "ty_lcul1f83miq0v0cweap4n0wgnu5ua87n";
    public static final String TY_EVENT_SKYE_4462 = "ty_hr4r7boonqewl2xjl8575n82yyesdya7";
    public static final String TY_EVENT_SKYE_4466 = "ty_vnfwrb8dycnb7xry8zsa3ffuk0ychj9w";
    public static final String TY_EVENT_SKYE_4470 = "ty_5gd1f8qkbqmjx8pqj33ark46cd0f6x32";
    public static final String TY_EVENT_SKYE_4526 = "ty_z1q91iks0ybwi0lbgusbrydowal84nw4";
    public static final String TY_EVENT_SKYE_4530 = "ty_0a93u96flzoye2tgy0aoo1h4gwgk2hxd";
    public static final String TY_EVENT_SKYE_4546 = "ty_kipjpfv4hzeq0d5jn1c64jjvjjmwcgcs";
    public static final String TY_EVENT_SKYE_4570 = "ty_7651589qm7wa7xorzixwskllleyw76z5";
    public static final String TY_EVENT_SKYE_4634 = "ty_p7uu0q1l6h7ws9x4zi8fjqvmvlcub2oh";
    public static final String TY_EVENT_SKYE_4638 = "ty_sv04kqrqmmbe68wgkmsk0pchamk49fpg";
    public static final String TY_EVENT_SKYE_4642 = "ty_ijr93pol97n9hqs212qp57lxgklwh71g";
    public static final String TY_EVENT_SKYE_4646 = "ty_yd8xjy50911e8new5zyfuh7c0vwd5u09";
    public static final String TY_EVENT_SKYE_4650 = "ty_yymtmbv4xeh15ylz51pyrphp9wqcbmc9";
    public static final String TY_EVENT_SKYE_4654 = "ty_lki9f4pkugx1g11wtvaktpmjczpj58pp";
    public static final String TY_EVENT_SKYE_4658 = "ty_t8vr14fhliiy35difxjod6gfwa9hv4rc";
    public static final String TY_EVENT_SKYE_4698 = "ty_gpr54jq1zzskwxwlzuoqa1lyhk91oey0";
    public static final String TY_EVENT_SKYE_4706 = "ty_pwu4r5qn0rcqlz900gi2jakillzs8c6y";
    public static final String TY_EVENT_SKYE_4710 = "ty_g55qq1ptkcu733r3qm54wk14mfa1xfpj";
    public static final String TY_EVENT_SKYE_4718 = "ty_fqh50embmrr3z0ey9hzjwipw9v1t7wn9";
    public static final String TY_EVENT_SKYE_4730 = "ty_5vdn4mtukpqskpy9962xq9467tk9ext2";
    public static final String TY_EVENT_SKYE_4734 = "ty_1rryax6ldkbwjjjp4p6642gray3w3p1q";
    public static final String TY_EVENT_SKYE_4738 = "ty_7kw5doroybxg97o99y8bct8kfaonzhit";
    public static final String TY_EVENT_SKYE_4742 = "ty_i79lsdvb3nsgtlzahcwvcs6lr72wlghl";
    public static final String TY_EVENT_SKYE_4746 = "ty_sfsosqdgaht1ps7uh45lx1jyh5k4glkz";
    public static final String TY_EVENT_SKYE_4750 = "ty_x78rcce69gfr3j6m0lk6ha2wns8e3lzy";
    public static final String TY_EVENT_SKYE_4754 = "ty_21291jh99cg5opfe7jdo6se0r3l1mq69";
    public static final String TY_EVENT_SKYE_4758 = "ty_hbynwql4piraz4etyrr7h22ksr46p8rl";
    public static final String TY_EVENT_SKYE_4762 = "ty_iwrj2fpc8y1mn49max21u1vzriyy9mgm";
    public static final String TY_EVENT_SKYE_4766 = "ty_03ibzmg7mbbzrgwiyjelnndggpk0w6p7";
    public static final String TY_EVENT_SKYE_4770 = "ty_uqjgwnncs7v9e1olcwe819bve583y1yc";
    public static final String TY_EVENT_SKYE_4774 = "ty_4lh9xqtbggw0wlucuae7drpj4ceynq38";
    public static final String TY_EVENT_SKYE_4778 = "ty_eaj5w1ygjjxc7srmr5a6fo06dct3kxqb";
    public static final String TY_EVENT_SKYE_4782 = "ty_1efz0kglddz5b1i5nz4c9ewig6f614mb";
    public static final String TY_EVENT_SKYE_4790 = "ty_jl19bt3e6eanofc9w0ek657h68kwvz39";
    public static final String TY_EVENT_SKYE_4794 = "ty_1qwj00m5vxsg3e19oc620ugr5v24kbxn";
    public static final String TY_EVENT_SKYE_4798 = "ty_1v22ie2lbexcydjbpu1ky6xazrepm5mo";
    public static final String TY_EVENT_SKYE_4802 = "ty_2fyikvbgs847r8kg8d2uv5okkoocat9y";
    public static final String TY_EVENT_SKYE_4806 = "ty_wvrxpwps2052x95cq3l6lpdubpljtq1w";
    public static final String TY_EVENT_SKYE_4810 = "ty_kig2fmg6ojx4y3q48es7vrqrc1x7ofrq";
    public static final String TY_EVENT_SKYE_4814 = "ty_x88pyziix0cfmzz5u6k2y4ed8nd08g6t";
    public static final String TY_EVENT_SKYE_4818 = "ty_xs8qcuzczlxprqfyohybmrrbd3auog3d";
    public static final String TY_EVENT_SKYE_4822 = "ty_v8rrjnjc7mu11ufyqm004khwj8yc5aun";
    public static final String TY_EVENT_SKYE_4826 = "ty_9fbbqqrntioee7tz9treb7vbjj9hhp3x";
    public static final String TY_EVENT_SKYE_4834 = "ty_simtdbzt03hrya93v5kuvb0tcb9r5fy0";
    public static final String TY_EVENT_SKYE_4842 = "ty_pa9aqo69kxwwq6c0orn0tdfx1rd6okx1";
    public static final String TY_EVENT_SKYE_4846 = "ty_wrl0uveuc6x1wnpldbkt08u2nu7b0mwr";
    public static final String TY_EVENT_SKYE_4850 = "ty_g86m9guq9e14elay0fx4co539mmlko3h";
    public static final String TY_EVENT_SKYE_4854 = "ty_lsqnvdpzcxwz0l33hj0ictrl1vd9ieuq";
    public static final String TY_EVENT_SKYE_4858 = "ty_o47ojtd12zyurck9f7k4i9iso2y8bgkq";
    public static final String TY_EVENT_SKYE_4862 = "ty_24ijkw5upxtqybrtv9ngl08hs03p523i";
    public static final String TY_EVENT_SKYE_4866 = "ty_fkym58iz17s2y1p6ouxf76n5px2r9uwn";
    public static final String TY_EVENT_SKYE_4870 = "ty_n30f3hzk8rsti1t18duwlebk97v93yxx";
    public static final String TY_EVENT_SKYE_4874 = "ty_dev9fr43raxn0ue5n8b8vbpn3itwuc9l";
    public static final String TY_EVENT_SKYE_4878 = "ty_tubkg5kms7gwkeyl1mwc3kbwp719lh37";
    public static final String TY_EVENT_SKYE_4882 = "ty_or4a7c10x6ns3pakavtqk2ep6maraakt";
    public static final String TY_EVENT_SKYE_4886 = "ty_67ep9g3qd5hwkbtb8kkuy8zvxciasuv6";
    /**
     * Another jump, from 4886 to 4982. No field here is derived from its neighbours, so gaps can
     * be filled or left without affecting any other entry.
     */
    public static final String TY_EVENT_SKYE_4982 = "ty_sxxq7bs57gesyk7d5r9npvoga8jfs6if";
    public static final String TY_EVENT_SKYE_4998 = "ty_00rfijb4ohdecch1aq97lbvol1h32bsr";
    public static final String TY_EVENT_SKYE_5006 = "ty_i7tulbdxb7lgtlb6dl1uytri3vizend7";
    public static final String TY_EVENT_SKYE_5010 = "ty_osa9pau0cu3e5j79cevw7ldi41a5hosn";
    public static final String TY_EVENT_SKYE_5014 = "ty_lkfopao74tevz9oxhoae1imxtj7z5kgk";
    public static final String TY_EVENT_SKYE_5066 = "ty_15f1apepdcohyoqdj1iiv1zu9p8ciaxx";
    public static final String TY_EVENT_SKYE_5082 = "ty_kuwf7ik0mjl3xelhx0xfsqg4naoy50ra";
    public static final String TY_EVENT_SKYE_5086 = "ty_90lcpu488l7n9a7hl6sfizm979016nxo";
    public static final String TY_EVENT_SKYE_5090 = "ty_tqs9irl4z2bcgd8rrvx3xplwazvyazs7";
    public static final String TY_EVENT_SKYE_5094 = "ty_6gxs0bhzurz55wm6jp7si74ecu16plol";
    public static final String TY_EVENT_SKYE_5098 = "ty_tfhq3wcwtbj4yqqbd1lxemvv9wlz0k4r";
    public static final String TY_EVENT_SKYE_5198 = "ty_7wtqa56tp8xtkccyzcv9iupzhm6rirns";
    public static final String TY_EVENT_SKYE_5202 = "ty_ymfmttjisum9rv08yrtnssr4mljf17zn";
    public static final String TY_EVENT_SKYE_5370 = "ty_sksmj5qwgnjwyg3pq8hb1qecfew2bu02";
    public static final String TY_EVENT_SKYE_5374 = "ty_dtk1xb28rbwfdu7w9x84iz35n3l34211";
    /**
     * A dense run starts here. It goes from 5474 to 5630 in steps of 4, which is 40 fields: (5630
     * - 5474) / 4 + 1 = 40. Every step of 4 in that range is already used, so a new number here
     * cannot follow the same spacing without colliding.
     */
    public static final String TY_EVENT_SKYE_5474 = "ty_14vvby6hqfcv401nctnpim96t2jjdrl9";
    public static final String TY_EVENT_SKYE_5478 = "ty_q0hmmdlvzzhf4k42c07071h09v5fexv4";
    public static final String TY_EVENT_SKYE_5482 = "ty_ueynwdnrsvf1bk5jodk02zqflmks0p6b";
    public static final String TY_EVENT_SKYE_5486 = "ty_dvz64qryjsr3gzhyxnob9r4zqbbkbko9";
    public static final String TY_EVENT_SKYE_5490 = "ty_xzrzuq6tj7fbacedepnajgp80chsqwoi";
    public static final String TY_EVENT_SKYE_5494 = "ty_2btrz77fzedhwq6phad2fiw4ty3vfqxc";
    public static final String TY_EVENT_SKYE_5498 = "ty_is0uquan3b5oec673zlyh9ynzeq4x6f9";
    public static final String TY_EVENT_SKYE_5502 = "ty_1dj9m7601po4cj529lea1iwj17kk6iz3";
    public static final String TY_EVENT_SKYE_5506 = "ty_f9grd52o3xis1ppvnixe526ydk1mu1ce";
    public static final String TY_EVENT_SKYE_5510 = "ty_fi0c6570euysr1ffzl9o0s1mz2pswy3m";
    public static final String TY_EVENT_SKYE_5514 = "ty_b8btizvlkpgrgnp9fi57q9rmittwpp9x";
    public static final String TY_EVENT_SKYE_5518 = "ty_hkb0hxyofprzt0a3kuvh0iiok78r6sre";
    public static final String TY_EVENT_SKYE_5522 = "ty_s5vo8xpnsysuepuedhsqhxa0mojlee5y";
    public static final String TY_EVENT_SKYE_5526 = "ty_30yzvtxylnfse4b1iyojsnni17enkbxz";
    public static final String TY_EVENT_SKYE_5530 = "ty_vtv3ocogzq7gpo8r563ne71owcug2b6u";
    public static final String TY_EVENT_SKYE_5534 = "ty_i2sgf0jm9oydzwxd00x9knr1dk9707np";
    public static final String TY_EVENT_SKYE_5538 = "ty_jctb7xnve358ma3me5lpu6afiqbff3a2";
    public static final String TY_EVENT_SKYE_5542 = "ty_3i3h1yt4hyn6agp70qf37iq0bf0uh7sh";
    public static final String TY_EVENT_SKYE_5546 = "ty_c0opvmcfwz7j6mkaxtymbs8qzibdbor1";
    public static final String TY_EVENT_SKYE_5550 = "ty_rj6nv24u0nz0nmgxcsd5uoo97t44y2cu";
    public static final String TY_EVENT_SKYE_5554 = "ty_rvmjvpttnwfqvvdbbp36w5d58tnslryt";
    public static final String TY_EVENT_SKYE_5558 = "ty_nv37r34g0cdnw4pn6qgojb8vbwpi9te1";
    public static final String TY_EVENT_SKYE_5562 = "ty_nzf1tpnqj95owkvdjhm1a4ejis09zf9a";
    public static final String TY_EVENT_SKYE_5566 = "ty_jhf601ypsa2uyzmwhvbzk7s30tkbq0yk";
    public static final String TY_EVENT_SKYE_5570 = "ty_bj5f6hffl3v51dbe9dl56fm6onkkvyof";
    public static final String TY_EVENT_SKYE_5574 = "ty_jzcmdd4jt4osjurbhkgws99htg2i50jg";
    public static final String TY_EVENT_SKYE_5578 = "ty_gl6cx9z5hmdnlbukecu7vbx4shvwlo3w";
    public static final String TY_EVENT_SKYE_5582 = "ty_8mlx1tgmbuiisivpccvaven6mpizzgy5";
    public static final String TY_EVENT_SKYE_5586 = "ty_shp5z705d2eh5uuankcsj5ny1p8uaa5n";
    public static final String TY_EVENT_SKYE_5590 = "ty_smyq8y01co1rqgppcsx1agc5z08o8gzn";
    public static final String TY_EVENT_SKYE_5594 = "ty_rburf5hwcyl2cnvekisdd1gy4tcvv0nf";
    public static final String TY_EVENT_SKYE_5598 = "ty_tf343ql517diuxe2o5dtvlg35vkbx0xu";
    public static final String TY_EVENT_SKYE_5602 = "ty_k2wez2ipesfculsxq3izz8j9z1hn6zto";
    public static final String TY_EVENT_SKYE_5606 = "ty_ouq09os1mpj06pkt0o3nzoprbkxecj1b";
    public static final String TY_EVENT_SKYE_5610 = "ty_5abadapgogox0m0epc98ohnu8kxl07g9";
    public static final String TY_EVENT_SKYE_5614 = "ty_etajdptjrtttw09w7xa3kuywdfnfdkhg";
    public static final String TY_EVENT_SKYE_5618 = "ty_66snhg5vn637kltjiyctgf6tbyn1g00a";
    public static final String TY_EVENT_SKYE_5622 = "ty_wqp0kytssrrhfwem5t8110fn19aghkrb";
    public static final String TY_EVENT_SKYE_5626 = "ty_oylennzdl57b5rimwrfgdk64z14nzjrt";
    public static final String TY_EVENT_SKYE_5630 = "ty_mymqtsant8kdcfp4ub275pfludop0rvd";
    /**
     * The numbering resumes at 5702 after the run that ended at 5630. From here to 6050 the steps
     * of 4 are again mostly contiguous, with a few skipped numbers such as 5714.
     */
    public static final String TY_EVENT_SKYE_5702 = "ty_zkluj4aqrsmq4iw9z6yugm0s1gcs9vsi";
    public static final String TY_EVENT_SKYE_5706 = "ty_pejppfnnjqp8y6ldznpcz35jig0s8iv8";
    public static final String TY_EVENT_SKYE_5710 = "ty_no815qcd3p4ljcghik7g44nezk3ciec8";
    public static final String TY_EVENT_SKYE_5718 = "ty_u3fuztfmu521u7kdoajrrqw6cistskaf";
    public static final String TY_EVENT_SKYE_5722 = "ty_b02jid08qprz089uf1c0j8l62gisad53";
    public static final String TY_EVENT_SKYE_5726 = "ty_5wswruzyhqfqfr8baa2swjiisaqfozmi";
    public static final String TY_EVENT_SKYE_5730 = "ty_2emefh039vrcbw4g1wp8flyco0jdoqdn";
    public static final String TY_EVENT_SKYE_5734 = "ty_5ysbhcyirgyntbrpaxaod2iuyodsz5vi";
    public static final String TY_EVENT_SKYE_5738 = "ty_vdnh51wdzhto92rx8z3rovkw91a43vfy";
    public static final String TY_EVENT_SKYE_5742 = "ty_nmmomb5r65tigupl4l50jc4pg7h1gt4k";
    public static final String TY_EVENT_SKYE_5746 = "ty_ko5ukkiy3nkb64b33l31x0ds9l2dqgon";
    public static final String TY_EVENT_SKYE_5750 = "ty_o5mq0sjsqhln2b5oprjyy2die0qmi5h7";
    public static final String TY_EVENT_SKYE_5754 = "ty_l4sv5186co6zcaq77tjrbo5cius7u9yq";
    public static final String TY_EVENT_SKYE_5758 = "ty_qwrxytabsr1ctpcvk7kf0rz3r6k9c27m";
    public static final String TY_EVENT_SKYE_5786 = "ty_whn3tfuba4xrv2gvikojr5hp6nr3yrd5";
    public static final String TY_EVENT_SKYE_5790 = "ty_1by1gvq2fexzr79vd7yp0ivw64zu4ptp";
    public static final String TY_EVENT_SKYE_5794 = "ty_m6l44f8czalddg9iin0k5pwl0phk2pp4";
    public static final String TY_EVENT_SKYE_5798 = "ty_o4iz54xf58bayrp11miq1bkolmzp91i7";
    public static final String TY_EVENT_SKYE_5802 = "ty_xlza72d0kgz7sa1557nevvbpw3zykf07";
    public static final String TY_EVENT_SKYE_5806 = "ty_zkgts0k2m8wig4mcxwicjvro06e9xzd8";
    public static final String TY_EVENT_SKYE_5810 = "ty_lnzxrnh1i9oinmky9kcgzf5635y9p4oy";
    public static final String TY_EVENT_SKYE_5814 = "ty_ejlqfqlesrc6ijtxf6hsti41777api8z";
    public static final String TY_EVENT_SKYE_5818 = "ty_ddl2665ya3r7517c05cakkiqswcfyb21";
    public static final String TY_EVENT_SKYE_5822 = "ty_1xbbwumzy1vxcyi2vqhn9mdfdlq0endm";
    public static final String TY_EVENT_SKYE_5826 = "ty_j6vzghdnxijef1hlb0kvp0ty76imuwj3";
    public static final String TY_EVENT_SKYE_5830 = "ty_cvkeinoyv9q79xre27i2x5qyyehy7xo6";
    public static final String TY_EVENT_SKYE_5834 = "ty_4pdtblv665w699kbnbj49j484wkg1mfw";
    public static final String TY_EVENT_SKYE_5838 = "ty_l7skbppoy0je90yicuspmlzbar1zrzgj";
    public static final String TY_EVENT_SKYE_5842 = "ty_kvht85a3w6x4624d1nlo7eiwrtnk112g";
    public static final String TY_EVENT_SKYE_5846 = "ty_2jhp7bckerfk4u1x89vtwut0vnwqjv80";
    public static final String TY_EVENT_SKYE_5850 = "ty_pbx4dlfrrxzjd3jxbx7xb68hthhtml1t";
    public static final String TY_EVENT_SKYE_5854 = "ty_xdou1e06fo9zdqj24nmezev8a7fsd0cq";
    public static final String TY_EVENT_SKYE_5858 = "ty_6zelelt5qibjje60hk582k3dln848mot";
    public static final String TY_EVENT_SKYE_5862 = "ty_tf2jzlcycq4w9bd70sppg0tfyyr6uuqc";
    public static final String TY_EVENT_SKYE_5866 = "ty_2b1agjuha7aq5bdru0nfto7z1l4bluj3";
    public static final String TY_EVENT_SKYE_5870 = "ty_h4m0iwsltovgpg65yx01cvm95jquk7xi";
    public static final String TY_EVENT_SKYE_5874 = "ty_vl509qfq2n5vz0gyu69lfxlefnpx2xbf";
    public static final String TY_EVENT_SKYE_5878 = "ty_vq6v4r4e93wb04qjhhyqgu6lgxtndksi";
    public static final String TY_EVENT_SKYE_5882 = "ty_t7hg0rpbp8wwoo40c3ucwqq0sdokfihk";
    public static final String TY_EVENT_SKYE_5886 = "ty_x8gauwbudr9f21vbq6rlygyzaud8c483";
    public static final String TY_EVENT_SKYE_5890 = "ty_ux28a60ze7pp831mswhg6r10en1z915m";
    public static final String TY_EVENT_SKYE_5894 = "ty_yop8l75a2ujg0so2k77adisdkywu55lu";
    public static final String TY_EVENT_SKYE_5898 = "ty_zd8e9twd8hw38kpljs4voumi92v39c6m";
    public static final String TY_EVENT_SKYE_5902 = "ty_jv1viis7a1epmvrhcu17qejwwcvxz8ig";
    public static final String TY_EVENT_SKYE_5906 = "ty_2pbip9z7yuno10wboavcfeojyh02d1a5";
    public static final String TY_EVENT_SKYE_5910 = "ty_cs5j2g2a0zb2wk1jyizj9uti4u8rmlva";
    public static final String TY_EVENT_SKYE_5914 = "ty_dcgk97387636uligv4fn9mh4ubhbadjp";
    public static final String TY_EVENT_SKYE_5918 = "ty_sekpwahhk74vj012d0djwjj9vd2rweik";
    public static final String TY_EVENT_SKYE_5922 = "ty_bdtd3n0tvzq7v0oxeyxv1yyec3zzmzee";
    public static final String TY_EVENT_SKYE_5926 = "ty_w08hjiim84rqq9ak869rfq4rx305hxtj";
    public static final String TY_EVENT_SKYE_5930 = "ty_ikwtg8byxof3bxlr0mim4wvn25xv7p3x";
    public static final String TY_EVENT_SKYE_5934 = "ty_oicvdek03mb1uq2fcog1n55r04b6qhcz";
    public static final String TY_EVENT_SKYE_5938 = "ty_ip1yeociimfknvz2lgosbyf85ob92out";
    public static final String TY_EVENT_SKYE_5942 = "ty_cgxun1dboall4tvjdoa4m0dnwzim1rt0";
    public static final String TY_EVENT_SKYE_5946 = "ty_859nb3iy4kk03s6buw8c8kwds41yc3pl";
    public static final String TY_EVENT_SKYE_5950 = "ty_sdf3pcfryqcupmmr7ojxxy5qqb1ggv1p";
    public static final String TY_EVENT_SKYE_5954 = "ty_5omn6ukecoil8w6fdbg68pusdk79e0qs";
    public static final String TY_EVENT_SKYE_5958 = "ty_0nkrrehk4e0zvkkk8mwmusf8ccjmg3e3";
    public static final String TY_EVENT_SKYE_5962 = "ty_8r0wx7tgkv3l32er5hg2ifaghffhazac";
    public static final String TY_EVENT_SKYE_5966 = "ty_9k0cw1dp2s25cytu24u0736daq81v2fp";
    public static final String TY_EVENT_SKYE_5970 = "ty_oia0nusliwxn6q4i7t46hwj4xt15wm9u";
    public static final String TY_EVENT_SKYE_5974 = "ty_3jz5bj858bckdzb42ch1qdnukrpizy7g";
    public static final String TY_EVENT_SKYE_5978 = "ty_413jvaqwe2akt24sn78tvhyr3ng5rs60";
    public static final String TY_EVENT_SKYE_5982 = "ty_k03ynvnsu8125csr8wl56tqd8ovcr1a9";
    public static final String TY_EVENT_SKYE_5986 = "ty_woqm6sm9uvs0mjsa3wjgzzja6vw6p1rc";
    public static final String TY_EVENT_SKYE_5990 = "ty_zoa6rj3ld0e3yppnizz9iuivmp1lp4h6";
    public static final String TY_EVENT_SKYE_5994 = "ty_zajd7w8ix5qxz0a31mfnsyab8wj6om1p";
    public static final String TY_EVENT_SKYE_5998 = "ty_p78tuwrpw0mang4jlgzuz5a4q6ukhpoa";
    public static final String TY_EVENT_SKYE_6002 = "ty_mo524s7zqdfp0qubyn7uir6mx8nsd13w";
    public static final String TY_EVENT_SKYE_6006 = "ty_vggh912o6bghkvaxzrskjipp20bzrrxo";
    public static final String TY_EVENT_SKYE_6010 = "ty_u97rdt7yi5oogivjlsw9dl8jexfm3o98";
    public static final String TY_EVENT_SKYE_6014 = "ty_6t6pivjjwe8uupsgo5p44mszyv1rk0uv";
    public static final String TY_EVENT_SKYE_6018 = "ty_ofyyv41s1y38ayfgnucc2kelhbm15ora";
    public static final String TY_EVENT_SKYE_6022 = "ty_xm7t5c77vkrlc3w5qmc0f5zx1sbp5psb";
    public static final String TY_EVENT_SKYE_6026 = "ty_23wuxnxx4hegdro6yf4gz8vjz9iiynkm";
    public static final String TY_EVENT_SKYE_6030 = "ty_vo20rfrmpa5rji2dbwcyorxf5y9afy0b";
    public static final String TY_EVENT_SKYE_6034 = "ty_8qdygb75foq4p3gjfg9ad3vveccrbyk8";
    public static final String TY_EVENT_SKYE_6038 = "ty_0jll43cy4v9153hgejalvtk0oou8tsg4";
    public static final String TY_EVENT_SKYE_6042 = "ty_ylt3qqzagk749yccuajfssbq2tnquda2";
    public static final String TY_EVENT_SKYE_6046 = "ty_xe13q3sp80et0gdhaxwpnyzdq6abuxb0";
    public static final String TY_EVENT_SKYE_6050 = "ty_ftciuu9rjjf2xqzkn1dwbq2bzhn6rinc";
    /**
     * The spacing breaks up here, with suffixes 6126, 6158 and 6162 before a short contiguous run
     * from 6182 to 6194.
     */
    public static final String TY_EVENT_SKYE_6126 = "ty_9v0xeqce2f0372pviw9lwroggvj5hemn";
    public static final String TY_EVENT_SKYE_6158 = "ty_7fx62v6o4kwxvy4c5krtmbt6f6aad103";
    public static final String TY_EVENT_SKYE_6162 = "ty_yhxh6coft5wn7ow4moa78590ylekpbpq";
    public static final String TY_EVENT_SKYE_6182 = "ty_2kca16tmo3qikfrg80njljj71zjoq5vf";
    public static final String TY_EVENT_SKYE_6186 = "ty_rmm2b05i3fa6pfunnwcw5ocldu0l475b";
    public static final String TY_EVENT_SKYE_6190 = "ty_35pxbjb7uqborymrjk268u8txosmh3jh";
    public static final String TY_EVENT_SKYE_6194 = "ty_5vxze0wk3k4dv65cuke6zrc7mpteozxc";
    /**
     * A single unprefixed, mixed-case value sits between TY_EVENT_SKYE_6194 and the 8138 run. Like
     * the 4014 group, it must be kept exactly as written, because string comparison in Java is
     * case-sensitive.
     */
    public static final String TY_EVENT_SKYE_7154 = "3Omk8AhN7trNnXxX8i5cfgUuFSOuN0rz";
    /**
     * Ten unprefixed, mixed-case values follow, with suffixes 8138 to 8174 in steps of 4: (8174 -
     * 8138) / 4 + 1 = 10.
     */
    public static final String TY_EVENT_SKYE_8138 = "KfzvxMxEQ46qkuh1lAMdUo9Ue2iweEPF";
    public static final String TY_EVENT_SKYE_8142 = "wsc4D2lqYm2uSJS72s4lipZiIsNdfZ2Y";
    public static final String TY_EVENT_SKYE_8146 = "KjhwNFFeOagPXrCxS4tW9gfgYCq1Sgvf";
    public static final String TY_EVENT_SKYE_8150 = "LSW7Qi76fxrUuJm4w8rcMwFUZpgcrDdn";
    public static final String TY_EVENT_SKYE_8154 = "BcmxVxQU8LZod9UTZ4ar81BUHOVtxuqQ";
    public static final String TY_EVENT_SKYE_8158 = "dGASCGDcnvUopmw6FoGTI6WyqqrHkbEQ";
    public static final String TY_EVENT_SKYE_8162 = "ffGpxtUasUjPc6Wkhmnrlx5YS758R8QX";
    public static final String TY_EVENT_SKYE_8166 = "eyytXW1Tlz8ges3oiGNgzSun69ijU5eu";
    public static final String TY_EVENT_SKYE_8170 = "JmPPuGpLkk8M7AYgv303mIiw0JQD5fPA";
    public static final String TY_EVENT_SKYE_8174 = "wdqaPVxxbpBhHAW0Wi3rZmvOh0Lz1UOK";
    /**
     * From here to the end, values keep the ty_ prefix but use mixed case after it. String.equals
     * and switch on strings are case-sensitive, so a value retyped in lower case would no longer
     * equal the value a caller was compiled against.
     */
    public static final String TY_EVENT_SKYE_9198 = "ty_4aI2AmzP2xCwbiqjRJFsFjyX1ncZhJxz";
    public static final String TY_EVENT_SKYE_9370 = "ty_v3SUt2AkR0ovuEVAfTiJhmSfb4e9XPoM";
    public static final String TY_EVENT_SKYE_9382 = "ty_U5U1YkbqxAznAzEStOsi2bVQ3rXS8e37";
    public static final String TY_EVENT_SKYE_9386 = "ty_DGAMBUjLcsbTE5Z2SotRO0co5LUVv46D";
    public static final String TY_EVENT_SKYE_9390 = "ty_4uwJR4BCDofrJ2L0LsvYnIAzsVUFm9j0";
    public static final String TY_EVENT_SKYE_9398 = "ty_SewasaPhgc9ycGD9nMkwaSuf1x68Z02S";
    public static final String TY_EVENT_SKYE_9402 = "ty_z1uM06lRHmxHVNLrkD1lcVc2I7WQbyp4";
    public static final String TY_EVENT_SKYE_9406 = "ty_b5FoDteFm2gaNBwsep5IcvJzcyonGTl8";
    public static final String TY_EVENT_SKYE_9426 = "ty_DhnqmMk809gragBl9YfoSvu0xiU9THkE";
    public static final String TY_EVENT_SKYE_9574 = "ty_GZQvmAlmoh3CM9eb2nvvrXOmaCnD7IOD";
    public static final String TY_EVENT_SKYE_9922 = "ty_6l27p1ARGH6RCftkduOSSC3rGtfYs7Nh";
    /**
     * Suffixes reach five digits from this field on. Declaration order still follows numeric value
     * rather than text order, so 10058 comes after 9922 even though it would sort before it as
     * text.
     */
    public static final String TY_EVENT_SKYE_10058 = "ty_H3AFTpP9po1ANYXWPgQiKPVXwutow5UR";
    public static final String TY_EVENT_SKYE_10062 = "ty_JJHwPNa8gz1Kgh4Ef2hWNIHVWqYF1J2G";
    public static final String TY_EVENT_SKYE_10066 = "ty_klDb2sLJ2cgLkeJwd5bjeNPutRBMpflP";
    public static final String TY_EVENT_SKYE_10070 = "ty_CyVp0PMMvMIrWyzJoLaHNqVenv0Cjw5G";
    /**
     * The run restarts at 10378 after 10070. The stride of 4 continues, with occasional skips such
     * as 10394 and 10398.
     */
    public static final String TY_EVENT_SKYE_10378 = "ty_guZrjgkAsVYVOHFuO0ukthJ98hruDEBg";
    public static final String TY_EVENT_SKYE_10382 = "ty_IlAnVaJZ9iTmxNTetHvVHYkMZFwUmE8w";
    public static final String TY_EVENT_SKYE_10386 = "ty_fii54eUjYdjQjkj5CNoZ8I9mDwtaEJLU";
    public static final String TY_EVENT_SKYE_10390 = "ty_1BnItGFWR29hIOJgkGxkr5Anj9WRtp1v";
    public static final String TY_EVENT_SKYE_10402 = "ty_TfGPvhTqWwyeOvUz0Ip25NE3srxtLDw3";
    public static final String TY_EVENT_SKYE_10406 = "ty_GspCdjKchAyporsPPVHjKJYuOlIoAnGy";
    public static final String TY_EVENT_SKYE_10410 = "ty_fzMbz0fJv73QdZAydIJer1F5K70lxdAx";
    public static final String TY_EVENT_SKYE_10414 = "ty_B8zEbxbkEhkg0t1EgEkh0SNJEAW2o3eD";
    public static final String TY_EVENT_SKYE_10426 = "ty_kld4H5Z2Y52veIFiTz1GmzMbquNyOReC";
    public static final String TY_EVENT_SKYE_10430 = "ty_s1aUN0jWSrnL5TAReEh1Eylc5fWXdpw0";
    /**
     * After the single entry at 10462, a contiguous run goes from 10482 to 10538: (10538 - 10482)
     * / 4 + 1 = 15 fields.
     */
    public static final String TY_EVENT_SKYE_10462 = "ty_xLoDoLeSIRLLOsGihDhMT2TKO0zXWqiD";
    public static final String TY_EVENT_SKYE_10482 = "ty_VvA5OcScpEa6j7AdVevDaobV9a5pm9lh";
    public static final String TY_EVENT_SKYE_10486 = "ty_xhi4OVt0ZKAH40URKLGx3WiqxXwkw4mS";
    public static final String TY_EVENT_SKYE_10490 = "ty_bvhAT8WpZx6gDK7cky71obHQGXJuWsEi";
    public static final String TY_EVENT_SKYE_10494 = "ty_dRNfPPQM2tOIbfVFzl8sIlGQ0BKsS6pz";
    public static final String TY_EVENT_SKYE_10498 = "ty_3g7OI4SWTiAvBjFxbotq8J5sxyzL9OWS";
    public static final String TY_EVENT_SKYE_10502 = "ty_F819NGeYmNYym8Go6o2oNB5t2fQUjA7F";
    public static final String TY_EVENT_SKYE_10506 = "ty_kcQBkyXrLLIBqnTvJf3WQvmGsY6dpYHP";
    public static final String TY_EVENT_SKYE_10510 = "ty_vssVhHNcPFyTLfdx1jJwsgUR9hxrFqUG";
    public static final String TY_EVENT_SKYE_10514 = "ty_jjki4FzWQ7aX5bzwaAvLuMnw0Rq9LTVR";
    public static final String TY_EVENT_SKYE_10518 = "ty_7LEapYqgOFA9xCiysMKAXsioShlyZJvS";
    public static final String TY_EVENT_SKYE_10522 = "ty_2D57jzFj54XI3qcd8LMko02PDPAEU5Ln";
    public static final String TY_EVENT_SKYE_10526 = "ty_Si2eHnvJGDryv2kvAI1sRz6Ef5R83kf6";
    public static final String TY_EVENT_SKYE_10530 = "ty_kiXdROfVjzEw32SGPSibvi4HAHxKrAik";
    public static final String TY_EVENT_SKYE_10534 = "ty_UftXDSAYAJKMeEizBw4zfYOkYMNNbvML";
    public static final String TY_EVENT_SKYE_10538 = "ty_OHC3n5lCFAcptYDnfUawBPAC2d1C0iZj";
    /**
     * Three scattered suffixes, 10726, 10850 and 10854, come before the next contiguous run, which
     * starts at 10930.
     */
    public static final String TY_EVENT_SKYE_10726 = "ty_sZGJhfSJ7as7OZaqkfU4ScTx92p9wy4X";
    public static final String TY_EVENT_SKYE_10850 = "ty_xfHCRLi57nUlNkoERyn3i1x3fcmCdgsJ";
    public static final String TY_EVENT_SKYE_10854 = "ty_ShG5uobR3vCuSKrY3nddahCNsIY794Sd";
    public static final String TY_EVENT_SKYE_10930 = "ty_qQFGG8jrBS4gwG8fsSPiymk6h5tI166n";
    public static final String TY_EVENT_SKYE_10934 = "ty_Xrf4tlmgZLLfbejUMTbAZ8LYDcZEsSd9";
    public static final String TY_EVENT_SKYE_10938 = "ty_3HBVsHe2IFnB0gdBpInfKbaeSwmtBCxu";
    public static final String TY_EVENT_SKYE_10942 = "ty_WYbHBXLZn5zVg6cXjYG1xrTaa5GdFanN";
    public static final String TY_EVENT_SKYE_10946 = "ty_Cab2Hogjhtk4F9rCykAkahfSzxsndbC2";
    public static final String TY_EVENT_SKYE_10950 = "ty_gFbW1cc01T1CWkNdA1vh3Xq2hNFv1Do9";
    public static final String TY_EVENT_SKYE_10954 = "ty_MA3IAGPYrBUh9u1t9fbRwXk2gUOm3EG9";
    public static final String TY_EVENT_SKYE_10958 = "ty_ARuKZSoF6ffydaiNC12jGZNhbwh6fI5G";
    /**
     * A long contiguous run goes from 11198 to 11310, which is 29 fields: (11310 - 11198) / 4 + 1
     * = 29. The next field uses 11318 and skips 11314, so 11314 is the only free step of 4 right
     * after this run.
     */
    public static final String TY_EVENT_SKYE_11198 = "ty_iYYRJJMmFuz1MWiIrhOzcBsmTLLrouE0";
    public static final String TY_EVENT_SKYE_11202 = "ty_XFbIpsXrhtBSXDEnu6osUeYR6iI24Unq";
    public static final String TY_EVENT_SKYE_11206 = "ty_9A2pff10a9xAD6E1A0JNMhoZTIo2b2bF";
    public static final String TY_EVENT_SKYE_11210 = "ty_1EJ1IRkshYhYAOPduVvXSNAxyMkQArVY";
    public static final String TY_EVENT_SKYE_11214 = "ty_qIOraPhs64zpj5rYPO5Lfcc0fJ2pgmpL";
    public static final String TY_EVENT_SKYE_11218 = "ty_sVBX6KkBpAx6T3EBF4ZerAsUq8fHz4fl";
    public static final String TY_EVENT_SKYE_11222 = "ty_Csq8KKId34bvAlovKAzVG2pNICvokH6w";
    public static final String TY_EVENT_SKYE_11226 = "ty_Ear4jBagTppsPP6dPdsx5n8SW9jACb8R";
    public static final String TY_EVENT_SKYE_11230 = "ty_1NNcGtfu3fTbAzUwzCYyTNBzvhFOdDyM";
    public static final String TY_EVENT_SKYE_11234 = "ty_uSpmzmfX8GbBGIx7rrVr3ECoFb3ComXt";
    public static final String TY_EVENT_SKYE_11238 = "ty_no7Ju3H4oJ6mFXNcJuJL0xcqUtYy25mu";
    public static final String TY_EVENT_SKYE_11242 = "ty_vDJoD2N48OcPfTbnA9xCjlAAZOpxlY2U";
    public static final String TY_EVENT_SKYE_11246 = "ty_KwW65092uRyHdjjUHa0xbpsThhMLgTve";
    public static final String TY_EVENT_SKYE_11250 = "ty_PlCMwHVYlK7CTvTAyqEWeH8jDymlLiXk";
    public static final String TY_EVENT_SKYE_11254 = "ty_ToN2djpRcSKcxQ3CnhC3imWpTsgvzMAX";
    public static final String TY_EVENT_SKYE_11258 = "ty_e1kx5sETtZfWi8Atjgb27qvUQXQIVVvs";
    public static final String TY_EVENT_SKYE_11262 = "ty_vwIhifNxZ8wF7lpKyK1ka0nwRIhpKgwT";
    public static final String TY_EVENT_SKYE_11266 = "ty_LcGdvOTD6PAaHC5hyrLATm6f6geltxE1";
    public static final String TY_EVENT_SKYE_11270 = "ty_FpD0M8i3x2kAnDZIhSGryOdzHYkFcxM6";
    public static final String TY_EVENT_SKYE_11274 = "ty_lEbaT05H33MCzRCCVuBNhgWMawkq8Vn0";
    public static final String TY_EVENT_SKYE_11278 = "ty_itTil3iXQ4xIPWoMANljYhPDTOzNkn4E";
    public static final String TY_EVENT_SKYE_11282 = "ty_KQ3nlNvkC9JMTSH0oBvc0pn2IAAVdSeP";
    public static final String TY_EVENT_SKYE_11286 = "ty_gzygEkHsH9JCYL4kjBQmqXbPXY3bAnUL";
    public static final String TY_EVENT_SKYE_11290 = "ty_PWthvBLBsDCFchYeGMF3tBh868YWHri4";
    public static final String TY_EVENT_SKYE_11294 = "ty_oB4EBPIlU1gUaL1c1CXIIzsDILiI7prV";
    public static final String TY_EVENT_SKYE_11298 = "ty_tzLvYmFS7cYiFWZxy3ViRWSp4ozQfDOg";
    public static final String TY_EVENT_SKYE_11302 = "ty_f9qITAahVZow3RzTPYBQNkxcwdUd0Fqb";
    public static final String TY_EVENT_SKYE_11306 = "ty_RqkVZE1gSXtZBdSopPoGdpHZDTOZPHn2";
    public static final String TY_EVENT_SKYE_11310 = "ty_IMuP2oqPLf3o8HlnwGr8ghU0A4YyLreI";
    public static final String TY_EVENT_SKYE_11318 = "ty_bRHHNLo4aauJGsOMyFZilwLq5Y1WjYyM";
    /**
     * Another contiguous run goes from 11338 to 11386, which is 13 fields: (11386 - 11338) / 4 + 1
     * = 13.
     */
    public static final String TY_EVENT_SKYE_11338 = "ty_l1wzmBYoyAB4X5AAJEv27Xtco3qYXI6Z";
    public static final String TY_EVENT_SKYE_11342 = "ty_n0c5J5RALaj7uBf5KRFlUHSKFDLAEs79";
    public static final String TY_EVENT_SKYE_11346 = "ty_KCTUC3XaiEt8c0L6xkOBNyidGPvFyk6G";
    public static final String TY_EVENT_SKYE_11350 = "ty_9WAmJz05M9f6S0mVw3hxxI7zkjkOCNes";
    public static final String TY_EVENT_SKYE_11354 = "ty_bHyPiJ9BsXnxOTf5qrLqq6uPvAnTkLL9";
    public static final String TY_EVENT_SKYE_11358 = "ty_HG5IhQglBBcVmpLvZJGpcZlrekB2Sut6";
    public static final String TY_EVENT_SKYE_11362 = "ty_ejzj8zkHVqEZHDa9v4o7eLtgnPyHS1qo";
    public static final String TY_EVENT_SKYE_11366 = "ty_0cOmhypXvS9Lytihb80htgU9kDIXVFsc";
    public static final String TY_EVENT_SKYE_11370 = "ty_BFklKWEycnSdc9Hp8opurZNQjhp0tsLa";
    public static final String TY_EVENT_SKYE_11374 = "ty_LTBn9hhrTAxejL4m0hTLYqrd135stUAb";
    public static final String TY_EVENT_SKYE_11378 = "ty_HtHwfRlQy8MhYIg9UqHFzJP7ixkQygbk";
    public static final String TY_EVENT_SKYE_11382 = "ty_2su1M6VeqXMTQb6Hwm7rlVDe4Dh5OqXF";
    public static final String TY_EVENT_SKYE_11386 = "ty_kdOs1AtNGZLOL3yPB5uQRY2EPRfXsGQu";
    public static final String TY_EVENT_SKYE_11414 = "ty_hsWFRJ2mP4AyG0H1fWwVo2qCm1Hb6WFW";
    /**
     * After 11414 and the pair 11482 and 11486, the numbering jumps to 11498. A contiguous run
     * then goes from 11498 to 11614, which is 30 fields: (11614 - 11498) / 4 + 1 = 30.
     */
    public static final String TY_EVENT_SKYE_11482 = "ty_Q42WQuO4m96zqzenn5uSOvext78pael7";
    public static final String TY_EVENT_SKYE_11486 = "ty_UCtypDhAMTPHYpBxp3DTX7eA4xT0ZSys";
    public static final String TY_EVENT_SKYE_11498 = "ty_xWVIJNj0bkMUdpvKXUPixBO6u9kEZpTt";
    public static final String TY_EVENT_SKYE_11502 = "ty_WG1iMrCTkL4fGCmYb3rF0GWZsNUWH0Qn";
    public static final String TY_EVENT_SKYE_11506 = "ty_u0f2EoJ1sk17j02BSDEEqZYnAU8mHMcN";
    public static final String TY_EVENT_SKYE_11510 = "ty_Orzhw9Nj3d3fA5jsrNU5AWjVhDo1eOap";
    public static final String TY_EVENT_SKYE_11514 = "ty_sraiSKA0xweK93RiC7XklTEmwJSoPXbd";
    public static final String TY_EVENT_SKYE_11518 = "ty_9FE9gKK7MPqNQP40KO1ZLtJSqcb76W9J";
    public static final String TY_EVENT_SKYE_11522 = "ty_GKFNaVHgE6cnrVKauZAvPzaQK3eINvvU";
    public static final String TY_EVENT_SKYE_11526 = "ty_pJ4AKNkX58mOrbMSLDV5RiM4eKWG5ykK";
    public static final String TY_EVENT_SKYE_11530 = "ty_cqjjLjSlZPYXjzora1CGjDf8De8z2HX9";
    public static final String TY_EVENT_SKYE_11534 = "ty_8jVRyve5d3fXtm5lGRB2vVRcihj98RJ0";
    public static final String TY_EVENT_SKYE_11538 = "ty_QLfcht6UTeztZAlccYOnXKAtIJWg5Zmi";
    public static final String TY_EVENT_SKYE_11542 = "ty_gHeDguWoGrKSoZCOAMdPM80NMMK58LoC";
    public static final String TY_EVENT_SKYE_11546 = "ty_6mgofEqw4wPJ7iTctOvskpdXA9jrELM3";
    public static final String TY_EVENT_SKYE_11550 = "ty_3kuxpvAY8CTC7hJvj5SquOSr3QMWdSiN";
    public static final String TY_EVENT_SKYE_11554 = "ty_WITpXuAxZA1yFcOrOGEbzHYRC2ywedOh";
    public static final String TY_EVENT_SKYE_11558 = "ty_ffP74llW8BUlh5JaQjLBZI4RDX6FbzRF";
    public static final String TY_EVENT_SKYE_11562 = "ty_c9H1I8ElJqJpWjBVmCz9leFbKWkMALnq";
    public static final String TY_EVENT_SKYE_11566 = "ty_sD6sLCYiNBbGkpeKe0izTrQ4hHQ0vF63";
    public static final String TY_EVENT_SKYE_11570 = "ty_s3sWHpEfqormG3iOcY1I1jtAvzKANGA5";
    public static final String TY_EVENT_SKYE_11574 = "ty_UBQlw0rsSSuq41DnNxQrNNKKpfsCT1Nj";
    public static final String TY_EVENT_SKYE_11578 = "ty_yvSeHSejJjRO0t8j8ay4Zthzmah7PobI";
    public static final String TY_EVENT_SKYE_11582 = "ty_f50aGtSmIpQ1eUIsNgqDTYkcu5FTruAd";
    public static final String TY_EVENT_SKYE_11586 = "ty_8hYXFwQuFYDnSrIe5wNluWmsm8J391No";
    public static final String TY_EVENT_SKYE_11590 = "ty_o1dWC8rGWswfAWgvW19FrRk6lttzXOvh";
    public static final String TY_EVENT_SKYE_11594 = "ty_kbr2aKJMeV8ZPet6dku502huedMz2sb5";
    public static final String TY_EVENT_SKYE_11598 = "ty_7nSSfmiiAS6ugEPjNQE3qDOFfnkqAvTH";
    public static final String TY_EVENT_SKYE_11602 = "ty_aXaaR8Vt5Lvte8vv0Ynx9FIz2GxxfGZv";
    public static final String TY_EVENT_SKYE_11606 = "ty_QcnJr0sRQvHTSn2bl2glhQMp9dfoXSuz";
    public static final String TY_EVENT_SKYE_11610 = "ty_eBR1x0YYKal1Njkfy95ASoJPyA9HZqHh";
    public static final String TY_EVENT_SKYE_11614 = "ty_bDde9DjqQ1EXLaqi1CrqLPgxm3J4UX9N";
    public static final String TY_EVENT_SKYE_11630 = "ty_qMvwteAwDdRaAN6r5IAhs311qf2v7AXI";
    public static final String TY_EVENT_SKYE_11634 = "ty_eRxYWxFR6ZlmNgH8SluiyZdUYZYHADCU";
    /**
     * The entries are sparse here, with gaps such as 11830 and 11838 to 11846 unused between 11818
     * and 11926.
     */
    public static final String TY_EVENT_SKYE_11818 = "ty_bG7GAmv1xPLenDnOq32Eqaj5JWOPbU11";
    public static final String TY_EVENT_SKYE_11822 = "ty_5hGAfKx2NkYbmMhxfUvT6zvci3VLwtRH";
    public static final String TY_EVENT_SKYE_11826 = "ty_vNmXzhk4wYFYC9pwOuEk9LN9AE5tO0uc";
    public static final String TY_EVENT_SKYE_11834 = "ty_O1I7D8aATMiYy3OjALmNBrR9U3IlLVhm";
    public static final String TY_EVENT_SKYE_11850 = "ty_rIDoOI5MqgcyGVgH8kVmawKLoQu3V3f0";
    public static final String TY_EVENT_SKYE_11866 = "ty_kgAUpwQCc4Q7cyIiCdz0M1Tfape8A16p";
    public static final String TY_EVENT_SKYE_11870 = "ty_WHHQiqAlmthxrddZgIa0aqqNnUs2Q51Z";
    public static final String TY_EVENT_SKYE_11882 = "ty_TFSkpeJFvaAiGTnJvc7fvBUHArYO6zJa";
    public static final String TY_EVENT_SKYE_11926 = "ty_XqASjt30E3V18x8YxDOQ6B8NaGhPj0XB";
    /**
     * A contiguous run of six fields goes from 12262 to 12282: (12282 - 12262) / 4 + 1 = 6.
     */
    public static final String TY_EVENT_SKYE_12262 = "ty_BPUuBAwn2iN9s0VZWYNvErXltVikCGeE";
    public static final String TY_EVENT_SKYE_12266 = "ty_3YHbLcwNA4CAawp1CjV34MRmfbcwncLc";
    public static final String TY_EVENT_SKYE_12270 = "ty_BA5hk9pda8kHo1lwfWAOYqtS39URWVU4";
    public static final String TY_EVENT_SKYE_12274 = "ty_Ce5KUAbosQBVBRiLljgAvljRp1mAy4M1";
    public static final String TY_EVENT_SKYE_12278 = "ty_bTiYSjzMr7y9rM3dgVzGvI5vUxmOjnY2";
    public static final String TY_EVENT_SKYE_12282 = "ty_kicLNDo1iluSKNrmX3HBioSqOmD1auxW";
    /**
     * The suffixes 12390 to 12402 are contiguous. 12406 is skipped before 12410.
     */
    public static final String TY_EVENT_SKYE_12390 = "ty_LpPkT69Mnw4kaPTZOwmtrSpxUQVWeRr7";
    public static final String TY_EVENT_SKYE_12394 = "ty_IK3gV4x9po0gqj2qNrkWLP7qhcTN5Fvo";
    public static final String TY_EVENT_SKYE_12398 = "ty_lJCOni7p2c6ka7X87Kde8nmAiibxFdEO";
    public static final String TY_EVENT_SKYE_12402 = "ty_dOU73cwcstY4AaWxlOSGDAEsRAWZ02QD";
    public static final String TY_EVENT_SKYE_12410 = "ty_OI5dNPYnCCsBDAWtZ5hQANDTn8xQJ8zU";
    /**
     * This is the last and highest suffix. A new entry with a larger number belongs below it to
     * keep the ascending order. Because callers inline these constants, adding a field affects
     * only code that is compiled to use it.
     */
    public static final String TY_EVENT_SKYE_12458 = "ty_K64ruIODXOqSXyrRoVGsBvAVB7KjoyOE";

}

/*
 * Shows a fixed registration agreement on a screen whose back icon closes it. The `setView` and
 * `initEvent` overrides are the hooks the code fills in. `setView` names the layout that holds the
 * three views bound here. `initEvent` writes the title and the agreement text into views that must
 * already be bound, or the fields would still be null. Apart from the back icon's click, the
 * screen has no input, network access or saved state.
 */
package com.evbetra.intelligence.activity;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;

public class ZcActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView title;

    /**
     * Agreement body view, bound to `my_web`. Whatever the id suggests, the view must be a
     * `TextView`, since that is the field's type and the binding casts to it.
     */
    @BindView(R.id.my_web)
    TextView myTsss;

    /**
     * Fills both bound views with hard-coded Chinese text and makes the body scrollable. Because
     * the strings are literals and not string resources, the title and the agreement do not change
     * with the device locale. Editing the agreement means editing this method.
     */
    @Override
    public void initEvent() {
        // Fixed heading for the screen, set every time the hook runs.
        title.setText("注册协议");
        // The whole agreement is one long literal joined with `+`. It opens with a newline, so the
        // view starts with an empty line. Clauses are separated by three lines: an empty one, one
        // holding a single space, and another empty one. Keeping that pattern when adding or
        // removing a clause keeps the spacing even. Numbered sections use Chinese numerals, and
        // sub-items use full-width parentheses; both are plain text with no markup.
        myTsss.setText("\n" +
                "感谢您申请注册示例家园平台账户！在成为本平台用户之前，请您仔细阅读以下条文，确保您理解并同意本协议全部内容。以下内容将构成您和平台之间的服务合同条款。\n" +
                "\n" +
                " \n" +
                "\n" +
                "一、用户注册\n" +
                "\n" +
                "您同意本协议并注册成功即成为本平台的注册用户直至您的账户注销。本平台可能在必要的时候对本协议条款及本平台各单项服务协议进行更改，此种更改在本平台上公布或在具体服务过程中经双方以口头、书面等形式协商一致生效。您可以选择停止使用本平台相关的服务或者注销您在本平台的账户，否则本平台将认为您同意更改后的服务条款。未在本平台发布或在具体服务过程中未经本平台告知的服务条款将不具有法律效力，除非签有书面协议，并且仅对签署协议的当事人有效。\n" +
                "\n" +
                " \n" +
                "\n" +
                "二、用户账户\n" +
                "\n" +
                "您应当拥有中华人民共和国法律认可的完全民事权利能力和完全民事行为能力，否则您和能够代表您行使权利或承担责任的其他主体将承担一切后果。为此，您应当提供相应的证明。如果您是自然人，此类证明可以是您的居民身份证件、个人户营业执照。如果您是法人，此类证明可以是您的营业执照。如果您是其他组织类型，您应当提供相应的合法证明。\n" +
                "\n" +
                " \n" +
                "\n" +
                "如果使用本平台提供的各单项服务，您可能还需要提交其他相关的资料和信息。为了提供更好的服务，您也可以向我们提供其他资料和信息，我们将按照本平台的隐私政策保护您的资料和信息。\n" +
                "\n" +
                " \n" +
                "\n" +
                "您应当保护好您的账户，除非已经得到您的提前通知，本平台将认为您的账户处于您的控制之下。如果您的账户在不受您控制的情况下处于风险状态或者已经发生损失，请您及时以有效方式通知本平台，您可以要求本平台暂停服务或者冻结账户。\n" +
                "\n" +
                " \n" +
                "\n" +
                "如果您使用本平台账户直接访问其他网站，您应当遵守该网站的服务条款。\n" +
                "\n" +
                " \n" +
                "\n" +
                "三、账户管理\n" +
                "\n" +
                "1、本平台帐号的所有权归本平台所有，用户完成申请注册手续后，获得本平台帐号的使用权，该使用权仅属于初始申请注册人，禁止赠与、借用、租用、转让或售卖。本平台因经营需要，有权回收用户的本平台帐号。\n" +
                "\n" +
                " \n" +
                "\n" +
                "2、用户可以更改、删除本平台帐户上的个人资料、注册信息及传送内容等，但需注意，删除有关信息的同时也会删除用户储存在系统中的文字和图片。用户需承担该风险。\n" +
                "\n" +
                " \n" +
                "\n" +
                "3、用户有责任妥善保管注册帐号信息及帐号密码的安全，因用户保管不善可能导致遭受盗号或密码失窃，责任由用户自行承担。用户需要对注册帐号以及密码下的行为承担法律责任。用户同意在任何情况下不使用其他用户的帐号或密码。在用户怀疑他人使用其帐号或密码时，用户同意立即通知本平台。\n" +
                "\n" +
                " \n" +
                "\n" +
                "4、用户应遵守本协议的各项条款，正确、适当地使用本服务，如因用户违反本协议中的任何条款，本平台在通知用户后有权依据协议中断或终止对违约用户本平台帐号提供服务。同时，本平台保留在任何时候收回本平台帐号、用户名的权利。\n" +
                "\n" +
                " \n" +
                "\n" +
                "5、如用户注册本平台帐号后一年不登录，通知用户后，本平台可以收回该帐号，以免造成资源浪费，由此造成的不利后果由用户自行承担。\n" +
                "\n" +
                " \n" +
                "\n" +
                "四、用户责任\n" +
                "\n" +
                "用户使用本平台必须遵守所有适用的国家法律、地方法规和国际准则。用户对用户账户进行的一切操作及言论负完全的责任，用户注销账户后，仍然应当对注销前的操作和言论负责。\n" +
                "\n" +
                " \n" +
                "\n" +
                "用户必须遵循：\n" +
                "\n" +
                " \n" +
                "\n" +
                "（1）从中国境内向外传输技术性资料时必须符合中国有关法规。\n" +
                "\n" +
                " \n" +
                "\n" +
                "（2）使用网络服务不作非法用途\n" +
                "\n" +
                " \n" +
                "\n" +
                "（3）不干扰或混乱网络服务\n" +
                "\n" +
                " \n" +
                "\n" +
                "（4）遵守所有使用网络服务的网络协议、规定、程序和惯例。\n" +
                "\n" +
                " \n" +
                "\n" +
                "用户须承诺不传输任何非法的、骚扰性的、中伤他人的、辱骂性的、恐吓性的、伤害性的、庸俗的，淫秽等信息资料。用户也不能传输任何教唆他人构成犯罪行为的资料。不得进行任何有可能对本平台的系统造成任何不良的影响的操作，不能传输助长国内不利条件和涉及国家安全的资料。不能传输任何不符合当地法规、国家法律和国际准则的资料。未经许可而非法进入其它电脑系统是禁止的。若用户的行为不符合以上提到的服务条款，本平台单方面有权冻结或注销用户账户。用户需对用户本身在网上的行为承担法律责任。用户若在本平台上散布和传播反动、色情或其他违反国家法律的信息，本平台的系统记录有可能作为用户违反法律的证据。\n" +
                "\n" +
                " \n" +
                "\n" +
                "五、数据储存\n" +
                "\n" +
                "1、本平台不对用户在本服务中相关数据的删除或储存失败负责。\n" +
                "\n" +
                " \n" +
                "\n" +
                "2、本平台可以根据实际情况自行决定用户在本服务中数据的最长储存期限，并在服务器上为其分配数据最大存储空间等。用户可根据自己的需要自行备份本服务中的相关数据。\n" +
                "\n" +
                " \n" +
                "\n" +
                "3、如用户停止使用本服务或本服务终止，本平台可以从服务器上永久地删除用户的数据。本服务停止、终止后本平台没有义务向用户返还任何数据。\n" +
                "\n" +
                " \n" +
                "\n" +
                "六、风险承担\n" +
                "\n" +
                "1、用户理解并同意，本平台仅为用户提供信息分享、传送及获取的平台，用户必须为自己注册帐号下的一切行为负责，包括用户所传送的任何内容以及由此产生的任何后果。用户应对本平台及本服务中的内容自行加以判断，并承担因使用内容而引起的所有风险，包括因对内容的正确性、完整性或实用性的依赖而产生的风险本平台无法且不会对因用户行为而导致的任何损失或损害承担责任。\n" +
                "\n" +
                " \n" +
                "\n" +
                "如果用户发现任何人违反本协议约定或以其他不当的方式使用本服务，请立即向本平台举报或投诉，本平台将依本协议约定进行处理。\n" +
                "\n" +
                " \n" +
                "\n" +
                "2、用户理解并同意，因业务发展需要，本平台保留单方面对本服务的全部或部分服务内容变更、暂停、终止或撤销的权利，用户需承担此风险。\n" +
                "\n" +
                " \n" +
                "\n" +
                "七、本平台服务\n" +
                "\n" +
                "本平台为用户提供商标交易、商标论坛等相关服务各项服务。用户应当按照本平台的服务规则和页面提示进行操作，也可以直接联系本平台获取更多的服务。本平台各单项服务协议与本协议冲突或是有特别规定的，应当优先适用各单项服务协议。\n" +
                "\n" +
                " \n" +
                "\n" +
                "本平台的各项服务费用在本平台上公布，本平台有权根据有关政策的变化、市场情况、服务范围变化等原因，单方面调整价格标准，调整的项目将在本平台上更新，不作额外的通知。本平台有权拒绝为不按照本平台要求提供信息或不服从本平台服务规则的用户提供服务，有权注销或者冻结该用户账户。\n" +
                "\n" +
                " \n" +
                "\n" +
                "用户有权取回用户在本平台账户中未使用的资金，但不得利用本平台资金账户套现信用卡资金，不得有其他违反银行、支付中介机构及本平台资金规范的行为。用户在本平台账户消费的的订单将提供明细以供查询的资金不产生任何形式的孳息。\n" +
                "\n" +
                " \n" +
                "\n" +
                "本平台的数据来源于互联网，版权归源网站所有，平台通过技术手段对信息进行汇总实现快照，无法避免后续网站内容的变更，汇总的数据如有出入本站不承担责任。\n" +
                "\n" +
                " \n" +
                "\n" +
                "本平台没有为用户保存账户各项资料和记录的义务。\n" +
                "\n" +
                " \n" +
                "\n" +
                "八、本平台免责条款\n" +
                "\n" +
                "本平台不保证提供的服务不受干扰、及时提供或免于出错。本平台不保证所交易的商标具有适销性、适用性，也不能保证交易方实际拥有该商标。本平台不对用户的真实身份进行核实。除非有效法律文书明确要求并提供相应保护，本平台将遵守隐私政策，不对外提供用户信息。\n" +
                "\n" +
                " \n" +
                "\n" +
                "因下列情形无法按照约定提供各项服务时，本平台不承担责任，包括但不限于：\n" +
                "\n" +
                " \n" +
                "\n" +
                "（1）本平台公告的休假或者系统维护的。\n" +
                "\n" +
                " \n" +
                "\n" +
                "（2）电信设备出现故障不能进行数据传输的。\n" +
                "\n" +
                " \n" +
                "\n" +
                "（3）因台风、地震、海啸、洪水、停电、战争、恐怖袭击等不可抗力之因素，造成本平台障碍不能提供服务的。\n" +
                "\n" +
                " \n" +
                "\n" +
                "（4）由于黑客攻击、电信部门技术调整或故障、网站升级、银行方面的问题等原因而造成的服务中断或者延迟的。\n" +
                "\n" +
                " \n" +
                "\n" +
                "九、知识产权保护\n" +
                "\n" +
                "用户不得擅自在全球任何国家和地区申请与本平台及其他服务的名称、标识、品牌、特色标志、域名相同或类似的商标、服务商标、域名、著作权等。用户不得擅自使用、复制、修改、改编、翻译、汇编、转载、发行本平台所有内容，包括但不限于文字作品、图片作品、摄影作品、示意图、网站架构、网站画面的安排、网页设计。\n" +
                "\n" +
                " \n" +
                "\n" +
                "十、隐私政策\n" +
                "\n" +
                "本平台隐私政策构成本协议的有效内容。隐私政策调整的，适用最新的隐私政策。\n" +
                "\n" +
                " \n" +
                "\n" +
                "十一、法律适用和管辖\n" +
                "\n" +
                "本协议及其他单项服务协议适用中华人民共和国法律，法律没有明文规定的，按照本平台的服务和交易惯例解释。协议的部分条款发生无效的情形，不受影响的其他条款和协议仍然有效。因本协议及其他单项服务协议产生的争议，深圳市宝安区人民法院为有权管辖法院。\n" +
                "\n" +
                " \n" +
                "\n" +
                "十二、其他\n" +
                "\n" +
                "工作日是指本平台的营业日。除非本平台公告通知休假，一般为中华人民共和国适用的休息日以及法定节假日之外的正常工作日。日期的计算使用公历年月日，时间的计算使用北京时间。\n" +
                "\n" +
                " \n" +
                "\n" +
                "本平台通过公告通知，公告的时间为送达到用户的时间；通过本平台网页向用户提醒，提醒出现的时间为送达的时间；通过用户提供的联系方式向用户送达，用户或其代表签收、用户系统接收的时间为送达的时间。\n");
        // `ScrollingMovementMethod` lets the `TextView` scroll its own content when the text is
        // taller than the view. Without it, the lines past the visible height would be cut off
        // unless the layout supplies scrolling some other way. This only has an effect if the
        // view's height is bounded in the layout.
        myTsss.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * ButterKnife routes clicks on `left_iv` to this method. Like the bound fields, the annotation
     * expects that id to exist in the layout.
     */
    @OnClick({R.id.left_iv})
    public void onClick(View view) {
        // The id check means any other id added to the annotation's list would reach this method
        // without closing the screen. Only the back icon ends the activity.
        if (view.getId() == R.id.left_iv) {
            // `finish` ends this activity. Android then shows whatever activity sits beneath it on
            // the back stack.
            finish();
        }
    }

    /**
     * Returns the layout resource for this screen. That layout must define `title_tv`, `my_web`
     * and `left_iv`, because the ButterKnife bindings above look those ids up in it.
     */
    @Override
    public int setView() {
        return R.layout.zcactivity;
    }

}

/*
 * Tests the guide's goods dialog and the dialogs it opens on a bare AppCompatActivity host. The
 * goods dialog loads categories and shelf goods from AppTestServer into two adapters on its view
 * model. Adding goods writes into the ShoppingCartHelper singleton, keyed by guide id, and the
 * cart count view follows it. Goods with specs hide the goods dialog and open SkuSelectDialog; the
 * dismiss callback given to the constructor shows the goods dialog again. The cart dialog edits
 * the same singleton cart, and its account button calls the push listener.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.bumptech.glide.Glide;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.models.GoodsModel;
import com.jalleto.dianbo.module.common.views.sku.view.SkuItemView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.ShoppingGuideClassifyAdapter;
import com.jalleto.dianbo.module.goods.adapter.ShoppingGuideGoodsAdapter;
import com.jalleto.dianbo.module.goods.fragment.SkuFragment;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.model.CategoryModel;
import com.jalleto.dianbo.module.goods.model.SalesmanInfoModel;
import com.jalleto.dianbo.module.goods.utils.ShoppingCartHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Helping a linked user buy: the guide's goods dialog (salesman/cats, salesman/shelfGoods), its cart,
 * the spec choice and the push to the linked user, opened from a host activity as the live room's
 * help-buy button opens it (that button shows only while a user is linked; LiveRoomSellingTest
 * opens the recommend mode from the room itself).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ShoppingGuideGoodsDialogTest {

    /**
     * Guide id and cart key for the account signed in as 13800000001; the empty-shelf test uses
     * 10003 together with 13800000003.
     */
    private static final int GUIDE = 10001;

    /**
     * A plain host activity whose fragment manager holds the spec and cart dialogs, so the tests
     * can look them up by class-name tag.
     */
    private AppCompatActivity room;
    /**
     * Records each listener call in order, so a single push shows up as exactly "[push]".
     */
    private final List<String> calls = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @Before
    public void setUp() throws Exception {
        AppTestServer.freshProcess();
        // The cart lives in a singleton that outlives each test instance, so it is emptied before
        // every test.
        ShoppingCartHelper.getInstance().cleanShoppingCartAllGoods();
        room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static SalesmanInfoModel card() {
        // A blocking call for the signed-in guide's card; its nickname must appear in the dialog's
        // title text.
        return RxHttpUtils.createApi(GoodsApiService.class).salesmanSalesmanInfo().blockingFirst().getData();
    }

    /** Lays the dialog's views out on a 360 x 800 dp screen so its lists bind their rows. */
    private static void layout(View root) {
        // Runs pending work first so that newly shown content is attached before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        float density = root.getResources().getDisplayMetrics().density;
        // Sizes are in dp converted to pixels by the screen density, so the same rows fit whatever
        // density the qualifiers select.
        root.measure(View.MeasureSpec.makeMeasureSpec((int) (360 * density), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (560 * density), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of a list row (the row itself for View.NO_ID). */
    private static View row(RecyclerView list, int position, int id) {
        // The whole window is laid out first; otherwise findViewHolderForAdapterPosition returns
        // null for rows that were never bound.
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        // Passing View.NO_ID returns the row itself, which is used to click whole category rows.
        return id == View.NO_ID ? holder.itemView : holder.itemView.findViewById(id);
    }

    private static int position(ShoppingGuideGoodsAdapter adapter, String goodsId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getGoodsId().equals(goodsId)) {
                return i;
            }
        }
        // Fails if the goods id is not in the adapter's current data.
        throw new AssertionError("no goods " + goodsId);
    }

    @Test
    public void helpBuyFillsTheCartWithASpecAndPushesIt() throws Exception {
        AppTestServer.signIn("13800000001");
        SalesmanInfoModel card = card();
        // A one-element array lets the dismiss callback refer to the dialog before the assignment
        // has finished.
        ShoppingGuideGoodsDialog[] goodsDialog = new ShoppingGuideGoodsDialog[1];
        // As the live room's help-buy button: a dismissed spec choice reopens the goods dialog.
        goodsDialog[0] = new ShoppingGuideGoodsDialog(room, GUIDE, card, () -> {
            // Type 0 is set again before reshowing, so the reopened dialog is in the same mode it
            // was built with.
            goodsDialog[0].setType(0);
            goodsDialog[0].show();
        }, 0);
        goodsDialog[0].setOnPushListener(() -> calls.add("push"));
        goodsDialog[0].show();
        ShoppingGuideClassifyAdapter cats = goodsDialog[0].getBinding().getViewModel().getLiveClassifyListAdapter();
        ShoppingGuideGoodsAdapter goods = goodsDialog[0].getBinding().getViewModel().getLiveGoodsListAdapter();
        // Goods load asynchronously after show; the categories are read only once the goods list
        // holds data.
        AppTestServer.waitFor(() -> !goods.getData().isEmpty());

        assertEquals(card.getNickname() + "的小店", goodsDialog[0].getBinding().allGoodsTv.getText().toString());
        List<String> names = new ArrayList<>();
        for (CategoryModel cat : cats.getData()) {
            names.add(cat.getName());
        }
        // "全部" comes first, followed by the two seeded categories of the shelf.
        assertEquals("[全部, 坚果炒货, 果干蜜饯]", names.toString());
        assertEquals(3, goods.getData().size());

        // A category shows its goods only.
        row(goodsDialog[0].getBinding().categoryRv, 2, View.NO_ID).performClick();
        // Category 2 narrows the three goods down to two; tapping category 0 afterwards brings all
        // three back.
        assertEquals(2, goods.getData().size());
        row(goodsDialog[0].getBinding().categoryRv, 0, View.NO_ID).performClick();

        // Goods without specs go straight into the cart.
        row(goodsDialog[0].getBinding().goodsRv, position(goods, "2003"), R.id.add_num_iv).performClick();
        assertEquals(1, ShoppingCartHelper.getInstance().getGoodsCountForShoppingCart(GUIDE));
        // The cart count view updates through posted work, so the looper is drained before its
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", goodsDialog[0].getBinding().goodsItemShoppingCartCount.carNumTv.getText().toString());

        // Goods with specs: the goods dialog gives way to the spec choice.
        row(goodsDialog[0].getBinding().goodsRv, position(goods, "2001"), R.id.add_num_iv).performClick();
        // Goods 2001 has specs, so the tap hides the goods dialog instead of changing the cart.
        assertFalse(goodsDialog[0].isShowing());
        SkuSelectDialog sku = (SkuSelectDialog) room.getSupportFragmentManager().findFragmentByTag(SkuSelectDialog.class.getName());
        assertNotNull(sku);
        layout(sku.getDialog().getWindow().getDecorView());
        SkuFragment page = (SkuFragment) sku.getChildFragmentManager().getFragments().get(0);
        ViewGroup specs = page.getView().findViewById(R.id.scroll_sku_list);
        TextView hint = page.getView().findViewById(R.id.choose_attr_tv);
        // Submitting before choosing only tells what to choose.
        page.getView().findViewById(R.id.btnSubmit).performClick();
        // Submitting without a chosen spec leaves the cart at the 1 item from goods 2003.
        assertEquals(1, ShoppingCartHelper.getInstance().getGoodsCountForShoppingCart(GUIDE));
        ((SkuItemView) ((ViewGroup) specs.getChildAt(1)).getChildAt(0)).performClick();
        assertEquals("已选：\"30袋装\"", hint.getText().toString());
        page.getView().findViewById(R.id.sku_goods_add).performClick();
        // The plus button raises the quantity to 2 before submitting, so the cart becomes 1 + 2 =
        // 3 items.
        page.getView().findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<GoodsModel> cart = ShoppingCartHelper.getInstance().getShoppingCartGoods(GUIDE);
        assertEquals(3, ShoppingCartHelper.getInstance().getGoodsCountForShoppingCart(GUIDE));
        // Entry 1 is the spec entry, added after goods 2003, and its id is the goods id joined to
        // the spec's id.
        assertEquals("2001-1", cart.get(1).getSpecId());
        assertEquals("30袋装", cart.get(1).getSelectSkuFormat().replace("规格", ""));
        // The amount in cents is one 2003 at 2990 plus two 2001-1 at 9900, which is 22790 cents,
        // compared as "227.9".
        assertEquals(String.valueOf((2990 + 2 * 9900) / 100f), ShoppingCartHelper.getInstance().getGoodsAmount(GUIDE));
        assertTrue("the goods dialog is back", goodsDialog[0].isShowing());

        // The cart, then "push to the linked user".
        goodsDialog[0].getBinding().goodsItemShoppingCartCount.shoppingCarIv.performClick();
        ShoppingCartDialog cartDialog = (ShoppingCartDialog) room.getSupportFragmentManager().findFragmentByTag(ShoppingCartDialog.class.getName());
        // The cart lists 2 rows, one per entry rather than one per unit.
        assertEquals(2, cartDialog.getBinding().getViewModel().getShoppingCarGoodsAdapter().getItemCount());
        row(cartDialog.getBinding().goodsRv, 0, R.id.sub_num_iv).performClick();
        // The minus button on row 0 takes one unit of goods 2003 off, leaving the two spec units.
        assertEquals(2, ShoppingCartHelper.getInstance().getGoodsCountForShoppingCart(GUIDE));
        cartDialog.getBinding().goodsItemShoppingCartCount.accountBt.performClick();
        assertEquals("[push]", calls.toString());
        // Unregisters the dialog's cart-count observer before the test ends, while the cart
        // singleton lives on.
        goodsDialog[0].removeGoodsCountObserver();
    }

    @Test
    public void anEmptyShelfShowsNoCategoriesAndNoGoods() throws Exception {
        AppTestServer.signIn("13800000003");
        // No dismiss callback is passed, because this test never reaches the spec choice.
        ShoppingGuideGoodsDialog dialog = new ShoppingGuideGoodsDialog(room, 10003, card(), null, 0);
        dialog.show();
        // Non-null data on both adapters marks that both responses have arrived, even when they
        // are empty.
        AppTestServer.waitFor(() -> dialog.getBinding().getViewModel().getLiveClassifyListAdapter().getData() != null
                && dialog.getBinding().getViewModel().getLiveGoodsListAdapter().getData() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dialog.getBinding().getViewModel().getLiveClassifyListAdapter().getItemCount());
        assertEquals(0, dialog.getBinding().getViewModel().getLiveGoodsListAdapter().getItemCount());
        dialog.removeGoodsCountObserver();
    }
}
